/*
 * Category list response: a status code and the first-level categories, which may be null.
 */
package com.bridenor.shoppingguide.page.index.category.bean;

import java.util.List;

/**
 * 超级分类接口返回 list/cates
 */
public class ResponseCategoryProNew {
    private int status;
    private List<CategoryLevel1> data;

    public int getStatus() {
        return status;
    }

    public List<CategoryLevel1> getData() {
        return data;
    }
}
