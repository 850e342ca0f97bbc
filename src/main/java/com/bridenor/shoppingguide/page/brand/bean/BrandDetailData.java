/*
 * Detail payload: the brand for the header row plus its goods. The presenter checks each for null.
 */
package com.bridenor.shoppingguide.page.brand.bean;

import com.bridenor.shoppingguide.page.detail.bean.StoreGoodsBean;

import java.util.List;

/**
 * 品牌详情：品牌头部 + 品牌商品
 */
public class BrandDetailData {
    private BrandBean brand;
    private List<StoreGoodsBean> list;

    public BrandBean getBrand() {
        return brand;
    }

    public List<StoreGoodsBean> getList() {
        return list;
    }
}
