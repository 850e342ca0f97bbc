/*
 * Wraps the detail-image response as a status code plus a list of image entries. With no setters,
 * both fields keep their defaults until a parser fills them.
 */
package com.bridenor.shoppingguide.page.detail.bean;

import java.util.List;

/**
 * 商品详情图接口返回 details/detail-img
 */
public class ResponseGoodsDetailPic {
    private int status;
    private List<DetailPicBean> data;

    public int getStatus() {
        return status;
    }

    public List<DetailPicBean> getData() {
        return data;
    }
}
