/*
 * Detail payload of the HTML module: a single string of page content.
 */
package com.bridenor.shoppingguide.page.index.home.bean;

/**
 * 模块详情：HTML（类型18），config 为页面内容
 */
public class ModuleWeb {
    private String config;

    public String getConfig() {
        return config;
    }
}
