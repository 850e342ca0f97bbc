/*
 * Holds an HTML snippet plus display width and height; only the HTML has a setter, so the size can
 * only be read through this class.
 */
package com.bridenor.shoppingguide.page.index.home.obj;

/**
 * HTML 模块：页面内容；宽高为0时按内容高度显示
 */
public class MWebData {
    private String webHtml;
    private int width;
    private int height;

    public String getWebHtml() {
        return webHtml;
    }

    public void setWebHtml(String webHtml) {
        this.webHtml = webHtml;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
