/*
 * Read-only holder for the share text, the int field show_intrgral and two prompt texts. The class
 * has getters only and no setters.
 */
package com.bridenor.shoppingguide.page.detail.bean;

/**
 * 分享口令与积分提示
 */
public class DetailShareBean {
    private String share_text;
    private int show_intrgral;
    private String integral_text;
    private String pop_text;

    public String getShare_text() {
        return share_text;
    }

    public int getShow_intrgral() {
        return show_intrgral;
    }

    public String getIntegral_text() {
        return integral_text;
    }

    public String getPop_text() {
        return pop_text;
    }
}
