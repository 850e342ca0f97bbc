/*
 * Gives VerticalTabLayout the count, title and image of each first-level category, read straight
 * from the list kept by reference.
 */
package com.bridenor.shoppingguide.page.index.category.adapter;

import android.support.v4.app.FragmentActivity;

import com.bridenor.shoppingguide.page.index.category.bean.CategoryLevel1;

import java.util.List;

/**
 * 竖向Tab栏的数据：每个一级分类一项
 */
public class CategoryTabAdapter {
    private final List<CategoryLevel1> categories;

    public CategoryTabAdapter(FragmentActivity activity, List<CategoryLevel1> categories) {
        this.categories = categories;
    }

    public int getCount() {
        return categories.size();
    }

    /**
     * Valid positions run from 0 to getCount() - 1.
     */
    public String getTitle(int position) {
        return categories.get(position).getName();
    }

    public String getImage(int position) {
        return categories.get(position).getImage();
    }
}
