/*
 * Holds the main image addresses and one top label for the first detail section. Both are plain
 * references set by callers and are null until set.
 */
package com.bridenor.shoppingguide.page.detail.model;

import java.util.List;

/**
 * 详情模块0：商品主图与顶部标签
 */
public class GoodsPicsModel {
    private List<String> pics;
    private String topLabel;

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getTopLabel() {
        return topLabel;
    }

    public void setTopLabel(String topLabel) {
        this.topLabel = topLabel;
    }
}
