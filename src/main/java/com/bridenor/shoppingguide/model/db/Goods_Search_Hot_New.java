package com.bridenor.shoppingguide.model.db;

import java.io.Serializable;

/**
 * 热门搜索词
 */
public class Goods_Search_Hot_New implements Serializable {
    private String name;
    private int assign;

    public String getName() {
        return name;
    }

    public int getAssign() {
        return assign;
    }
}
