/*
 * Detail payload of the TK tool or poster module: a list of items that share the showcase item's
 * address and jump fields.
 */
package com.bridenor.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 模块详情：TK 工具/海报（类型-5），三项为工具栏，否则取第一项为海报
 */
public class ModuleTkConfig {
    private List<ConfigBean> config;

    public List<ConfigBean> getConfig() {
        return config;
    }

    /**
     * 与活动展柜的一项相同：图、跳转
     */
    public static class ConfigBean extends ModuleCabinetAct.ConfigBean {
    }
}
