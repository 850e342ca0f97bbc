/*
 * Holds the text and bottom color of one title row; both are plain strings read and set through
 * accessors, with no checks or defaults beyond null.
 */
package com.bridenor.shoppingguide.page.index.home.obj;

/**
 * "发现好货"标题行
 */
public class MFindGoodsTitle {
    private String bottomColor;
    private String title;

    public String getBottomColor() {
        return bottomColor;
    }

    public void setBottomColor(String bottomColor) {
        this.bottomColor = bottomColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
