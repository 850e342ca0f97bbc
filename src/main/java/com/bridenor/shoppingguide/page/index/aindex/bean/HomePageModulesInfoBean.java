/*
 * Carries the bottom bar's background as two read-only strings, an image address and a color.
 */
package com.bridenor.shoppingguide.page.index.aindex.bean;

/**
 * 底部导航背景：背景图或背景色
 */
public class HomePageModulesInfoBean {
    private String bg_image;
    private String bg_color;

    public String getBg_image() {
        return bg_image;
    }

    public String getBg_color() {
        return bg_color;
    }
}
