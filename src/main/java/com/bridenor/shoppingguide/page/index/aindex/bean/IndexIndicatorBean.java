/*
 * Mutable view model for one bottom-navigation cell, read by RecIndexIndicatorAdapter on every
 * bind. Most visual fields come in normal and Selected pairs, and current picks which member of
 * each pair is shown. resId picks whether the drawable ids or the address and color strings are
 * used. Changing a flag has no visible effect until the adapter is notified.
 */
package com.bridenor.shoppingguide.page.index.aindex.bean;

/**
 * 底部导航一项的显示数据：本地图标或网络图标、文字颜色、角标和跳转
 */
public class IndexIndicatorBean {
    /**
     * When true, the Selected member of each icon and color pair is shown.
     */
    private boolean current;  //是否选中
    /**
     * When true, only the two resource ids are used; the title then takes theme colors, and the
     * strings and size are ignored.
     */
    private boolean resId;  //是否使用本地图标
    private int tabIconResId;
    private int tabIconResIdSelected;
    /**
     * Read only when resId is false.
     */
    private String tabIconUrl;  //网络图标
    private String tabIconUrlSelected;
    /**
     * Strings such as #FF4A4A; a null or unparseable value falls back to colorPrimary when current
     * and color_not_selected otherwise.
     */
    private String tabTvColor;  //文字颜色
    private String tabTvColorSelected;
    private String tabTitle;
    /**
     * A null or empty value hides the badge; its text and background colors fall back to white and
     * the title's default color.
     */
    private String tabSubTitle;  //角标
    private String tabSubTitleColor;
    private String tabSubTitleBgColor;
    /**
     * In dp, applied only when both width and height are above 0 and resId is false.
     */
    private int width;  //网络图标宽高
    private int height;
    /**
     * The adapter never reads jumpType or jumpValue; they are kept here for whoever handles the
     * click.
     */
    private int jumpType;
    private String jumpValue;

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public boolean isResId() {
        return resId;
    }

    public void setResId(boolean resId) {
        this.resId = resId;
    }

    public int getTabIconResId() {
        return tabIconResId;
    }

    public void setTabIconResId(int tabIconResId) {
        this.tabIconResId = tabIconResId;
    }

    public int getTabIconResIdSelected() {
        return tabIconResIdSelected;
    }

    public void setTabIconResIdSelected(int tabIconResIdSelected) {
        this.tabIconResIdSelected = tabIconResIdSelected;
    }

    public String getTabIconUrl() {
        return tabIconUrl;
    }

    public void setTabIconUrl(String tabIconUrl) {
        this.tabIconUrl = tabIconUrl;
    }

    public String getTabIconUrlSelected() {
        return tabIconUrlSelected;
    }

    public void setTabIconUrlSelected(String tabIconUrlSelected) {
        this.tabIconUrlSelected = tabIconUrlSelected;
    }

    public String getTabTvColor() {
        return tabTvColor;
    }

    public void setTabTvColor(String tabTvColor) {
        this.tabTvColor = tabTvColor;
    }

    public String getTabTvColorSelected() {
        return tabTvColorSelected;
    }

    public void setTabTvColorSelected(String tabTvColorSelected) {
        this.tabTvColorSelected = tabTvColorSelected;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public String getTabSubTitle() {
        return tabSubTitle;
    }

    public void setTabSubTitle(String tabSubTitle) {
        this.tabSubTitle = tabSubTitle;
    }

    public String getTabSubTitleColor() {
        return tabSubTitleColor;
    }

    public void setTabSubTitleColor(String tabSubTitleColor) {
        this.tabSubTitleColor = tabSubTitleColor;
    }

    public String getTabSubTitleBgColor() {
        return tabSubTitleBgColor;
    }

    public void setTabSubTitleBgColor(String tabSubTitleBgColor) {
        this.tabSubTitleBgColor = tabSubTitleBgColor;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpValue() {
        return jumpValue;
    }

    public void setJumpValue(String jumpValue) {
        this.jumpValue = jumpValue;
    }
}
