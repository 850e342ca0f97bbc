/*
 * Pairs a tab title with its value string; the title can only be set here, since only the value
 * has a getter.
 */
package com.bridenor.shoppingguide.page.index.aindex.bean;

/**
 * 首页的一个Tab页：标题和跳转值（HomePage、Nine……）
 */
public class IndexFragmentBean {
    private String fgTitle;
    private String fgValue;

    public void setFgTitle(String fgTitle) {
        this.fgTitle = fgTitle;
    }

    public String getFgValue() {
        return fgValue;
    }

    public void setFgValue(String fgValue) {
        this.fgValue = fgValue;
    }
}
