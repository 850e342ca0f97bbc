/*
 * Second-level category: a name used as the search keyword and an image shown in the grid.
 */
package com.bridenor.shoppingguide.page.index.category.bean;

import java.io.Serializable;

/**
 * 二级分类
 */
public class CategoryLevel2 implements Serializable {
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
