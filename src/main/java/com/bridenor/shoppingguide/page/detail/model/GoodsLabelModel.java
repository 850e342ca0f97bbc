/*
 * Holds the label strings for the detail label section. The stored list is the caller's reference
 * and is null until set.
 */
package com.bridenor.shoppingguide.page.detail.model;

import java.util.List;

/**
 * 详情模块1：商品标签
 */
public class GoodsLabelModel {
    private List<String> label;

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }
}
