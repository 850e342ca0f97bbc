/*
 * Read-only id and display name of one home top tab; they default to 0 and null when unset.
 */
package com.bridenor.shoppingguide.page.index.home.bean;

/**
 * 首页顶部分类（子Tab）
 */
public class HomeTabBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
