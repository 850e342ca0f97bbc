/*
 * One tab of the discount screen, read only through getters. Its id, name and param are passed to
 * that tab's list fragment.
 */
package com.bridenor.shoppingguide.page.discount.bean;

/**
 * 折上折专场的栏目Tab（抢购榜的Tab同样）
 */
public class DiscountTabBean {
    private int id;
    private String name;
    private String param;//请求该栏目商品时带上的参数

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParam() {
        return param;
    }
}
