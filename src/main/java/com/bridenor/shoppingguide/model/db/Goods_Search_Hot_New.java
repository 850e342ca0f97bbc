/*
 * Hot search term with name, assign, describe and type; only name and assign can be read back,
 * while describe and type are set-only here. Serializable, so it can go into a Bundle.
 */
package com.bridenor.shoppingguide.model.db;

import java.io.Serializable;

/**
 * 热门搜索词
 */
public class Goods_Search_Hot_New implements Serializable {
    private String name;
    private int assign;
    private String describe;
    private int type;

    public void setName(String name) {
        this.name = name;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getAssign() {
        return assign;
    }
}
