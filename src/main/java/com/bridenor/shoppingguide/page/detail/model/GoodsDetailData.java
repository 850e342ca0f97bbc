/*
 * Gathers the product information for one detail section into a mutable holder that callers fill
 * field by field and the section reads back through getters. Prices, sales figures and coupon
 * value stay as display strings. The coupon window is two longs, and the gift and share point
 * amounts are doubles. Nothing is validated, so any field can be null or zero when its source
 * lacked it.
 */
package com.bridenor.shoppingguide.page.detail.model;

import java.util.List;

/**
 * 详情模块2：商品信息（时间单位：秒）
 */
public class GoodsDetailData {
    private String goodsId;
    private String channel;
    /**
     * Kept as an int, not a boolean, so whoever sets and reads it decides what each value means.
     */
    private int isTmall;
    private String fromTag;
    private String goodsName;
    private String priceTag;
    /**
     * price, priceTagWithoutCoupon and originalPrice are all unparsed strings, so comparing them
     * needs conversion first.
     */
    private String price;
    private String soldRemind;
    private String salesVolume;
    private String priceTagWithoutCoupon;
    private String originalPrice;
    /**
     * The list reference is stored as given; null stays null, so readers must check before
     * iterating.
     */
    private List<String> goodsTags;
    /**
     * Coupon fields travel together: value, deadline text, link, start and end time, and button
     * label. couponDeadline is text, so any remaining-time figure has to come from the two longs
     * instead.
     */
    private String couponValue;
    private String couponDeadline;
    private String couponLink;
    /**
     * Held in seconds as a long. Java millisecond APIs need it multiplied by 1000, so 1500 becomes
     * 1500000. Remaining time is end minus now: an end of 1000 at a current time of 400 leaves 600
     * seconds.
     */
    private long couponStartTime;
    private long couponEndTime;
    private String couponButtonText;
    /**
     * Defaults to 0.0 when never set, so zero can mean either no gift or an unset field.
     */
    private double giftValue;
    private String editorText;
    /**
     * goodsPoints is text and sharePoints is a double, mirroring the points response's DataBean.
     * Both have setters only here.
     */
    private String goodsPoints;
    private double sharePoints;
    /**
     * Tags belonging to the point info, kept separate from goodsTags.
     */
    private List<String> pointTags;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setIsTmall(int isTmall) {
        this.isTmall = isTmall;
    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPriceTag() {
        return priceTag;
    }

    public void setPriceTag(String priceTag) {
        this.priceTag = priceTag;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSoldRemind() {
        return soldRemind;
    }

    public void setSoldRemind(String soldRemind) {
        this.soldRemind = soldRemind;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getPriceTagWithoutCoupon() {
        return priceTagWithoutCoupon;
    }

    public void setPriceTagWithoutCoupon(String priceTagWithoutCoupon) {
        this.priceTagWithoutCoupon = priceTagWithoutCoupon;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public List<String> getGoodsTags() {
        return goodsTags;
    }

    public void setGoodsTags(List<String> goodsTags) {
        this.goodsTags = goodsTags;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getCouponDeadline() {
        return couponDeadline;
    }

    public void setCouponDeadline(String couponDeadline) {
        this.couponDeadline = couponDeadline;
    }

    public String getCouponLink() {
        return couponLink;
    }

    public void setCouponLink(String couponLink) {
        this.couponLink = couponLink;
    }

    public long getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(long couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public long getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(long couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public String getCouponButtonText() {
        return couponButtonText;
    }

    public void setCouponButtonText(String couponButtonText) {
        this.couponButtonText = couponButtonText;
    }

    public double getGiftValue() {
        return giftValue;
    }

    public void setGiftValue(double giftValue) {
        this.giftValue = giftValue;
    }

    public String getEditorText() {
        return editorText;
    }

    public void setEditorText(String editorText) {
        this.editorText = editorText;
    }

    public void setGoodsPoints(String goodsPoints) {
        this.goodsPoints = goodsPoints;
    }

    public void setSharePoints(double sharePoints) {
        this.sharePoints = sharePoints;
    }

    public List<String> getPointTags() {
        return pointTags;
    }

    public void setPointTags(List<String> pointTags) {
        this.pointTags = pointTags;
    }
}
