/*
 * Wrapper for the points response. Its result field is named code, not status as in the other
 * response wrappers here, so a success check must read getCode().
 */
package com.bridenor.shoppingguide.page.detail.bean;

import java.util.List;

/**
 * 商品积分接口返回
 */
public class ResponseGoodsPointNo {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * sharePoints arrives as a double while goodsPoints stays text. This matches the
         * setSharePoints(double) and setGoodsPoints(String) setters on GoodsDetailData.
         */
        private double sharePoints;
        private String goodsPoints;
        private List<String> tag;

        public double getSharePoints() {
            return sharePoints;
        }

        public String getGoodsPoints() {
            return goodsPoints;
        }

        public List<String> getTag() {
            return tag;
        }
    }
}
