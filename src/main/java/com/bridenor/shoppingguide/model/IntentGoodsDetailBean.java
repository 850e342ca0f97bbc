/*
 * Serializable argument bundle for opening a goods detail screen, so a caller that sets only the
 * id still gets a usable origin and relationId. Only id, origin, relationId and eventRoute can be
 * read back through getters; the display fields image, goodsName, coupon_value, sell_num, price,
 * fromType and intentFromStr are set-only in this class.
 */
package com.bridenor.shoppingguide.model;

import java.io.Serializable;

/**
 * 打开商品详情的参数（extra "intentBean"）；来源默认 dtk，relationId 默认为空
 */
public class IntentGoodsDetailBean implements Serializable {
    private String id;
    /**
     * Set at construction, so a bean that never calls setOrigin still reports "dtk";
     * setOrigin(null) replaces it with null.
     */
    private String origin = "dtk";
    /**
     * Empty rather than null, so getRelationId returns a non-null string unless
     * setRelationId(null) was called.
     */
    private String relationId = "";
    private String eventRoute;
    private int fromType;
    private String image;
    private String goodsName;
    private String coupon_value;
    private String sell_num;
    private String price;
    /**
     * Like the other set-only fields, this value travels with the object when it is serialized.
     */
    private String intentFromStr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getEventRoute() {
        return eventRoute;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setIntentFromStr(String intentFromStr) {
        this.intentFromStr = intentFromStr;
    }
}
