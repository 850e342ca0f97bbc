/*
 * Parsed coupon live module: a base count of claimed coupons, a second reminder with no fields,
 * and goods already split into pages for a carousel. Several values have setters but no getters
 * here: couponGetRemind, baseTime and saleNum.
 */
package com.bridenor.shoppingguide.page.index.home.obj;

import java.util.List;

/**
 * 优惠券直播：已领券数和商品轮播（每页3个商品）
 */
public class MCouponLiveData {
    private CouponRemind couponRemind;
    /**
     * CouponGetRemind declares no fields, so this holds either null or an empty instance.
     */
    private CouponGetRemind couponGetRemind;
    /**
     * The outer list holds pages and each inner list holds the goods of one page, so the page
     * count is the outer list's size.
     */
    private List<List<CouponLiveGoods>> couponLiveGoodsBannerList;

    public CouponRemind getCouponRemind() {
        return couponRemind;
    }

    public void setCouponRemind(CouponRemind couponRemind) {
        this.couponRemind = couponRemind;
    }

    public void setCouponGetRemind(CouponGetRemind couponGetRemind) {
        this.couponGetRemind = couponGetRemind;
    }

    public List<List<CouponLiveGoods>> getCouponLiveGoodsBannerList() {
        return couponLiveGoodsBannerList;
    }

    public void setCouponLiveGoodsBannerList(List<List<CouponLiveGoods>> couponLiveGoodsBannerList) {
        this.couponLiveGoodsBannerList = couponLiveGoodsBannerList;
    }

    /**
     * 截至 baseTime（秒）已领 baseCouponNum 张券
     */
    public static class CouponRemind {
        /**
         * Count as of baseTime; nothing in this class advances it over time.
         */
        private int baseCouponNum;
        private long baseTime;

        public int getBaseCouponNum() {
            return baseCouponNum;
        }

        public void setBaseCouponNum(int baseCouponNum) {
            this.baseCouponNum = baseCouponNum;
        }

        public void setBaseTime(long baseTime) {
            this.baseTime = baseTime;
        }
    }

    /**
     * Declares no fields or methods, so an instance carries no data.
     */
    public static class CouponGetRemind {
    }

    public static class CouponLiveGoods {
        /**
         * Goods id as a string, stored next to the display fields of the same entry.
         */
        private String goodsId;
        private String goodsImgUrl;
        private String goodsTitle;
        /**
         * Price and coupon value stay strings as received.
         */
        private String price;
        private String couponValue;
        private String saleNum;
        /**
         * 1：券将领完或将过期
         */
        private int isBeOver;
        private int couponGet;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsImgUrl() {
            return goodsImgUrl;
        }

        public void setGoodsImgUrl(String goodsImgUrl) {
            this.goodsImgUrl = goodsImgUrl;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCouponValue() {
            return couponValue;
        }

        public void setCouponValue(String couponValue) {
            this.couponValue = couponValue;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }

        public int getIsBeOver() {
            return isBeOver;
        }

        public void setIsBeOver(int isBeOver) {
            this.isBeOver = isBeOver;
        }

        public int getCouponGet() {
            return couponGet;
        }

        public void setCouponGet(int couponGet) {
            this.couponGet = couponGet;
        }
    }
}
