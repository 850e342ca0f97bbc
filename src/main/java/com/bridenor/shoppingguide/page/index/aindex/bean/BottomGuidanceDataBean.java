/*
 * Holds one bottom-navigation entry as delivered in the page configuration: icon addresses, text
 * and badge colors as strings, an icon size, and a jump type with its value. It has getters only,
 * so nothing in this class changes a value once the object is filled.
 */
package com.bridenor.shoppingguide.page.index.aindex.bean;

/**
 * 底部导航的一项：图标、文字颜色、角标和跳转
 */
public class BottomGuidanceDataBean {
    private String url;
    private String chosen_img;
    /**
     * Color fields are raw strings; no parsing or checking happens here.
     */
    private String color;
    private String selected_color;
    private String title;
    private String subtitle;
    private String subtitle_color;
    private String subtitle_bg;
    /**
     * Plain ints default to 0 when never set.
     */
    private int width;
    private int height;
    private int jump_type;
    private String jump_value;

    public String getUrl() {
        return url;
    }

    public String getChosen_img() {
        return chosen_img;
    }

    public String getColor() {
        return color;
    }

    public String getSelected_color() {
        return selected_color;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitle_color() {
        return subtitle_color;
    }

    public String getSubtitle_bg() {
        return subtitle_bg;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
