/*
 * Holds one detail picture's image address, read by GoodsDetailModulePic.
 */
package com.bridenor.shoppingguide.page.detail.bean;

/**
 * 商品详情图
 */
public class DetailPicBean {
    private String img;

    public String getImg() {
        return img;
    }
}
