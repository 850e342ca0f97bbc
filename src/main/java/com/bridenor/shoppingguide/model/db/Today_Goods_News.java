/*
 * Mutable mirror of one today_goods row; every field is a string, so TodayGoodsDaoImpl stores each
 * as TEXT unchanged, and prices and counts are never parsed here. The table's autoincrement id is
 * not kept, so an object cannot point back to its row.
 */
package com.bridenor.shoppingguide.model.db;

/**
 * 首页精选第一页商品（数据库表 today_goods 的一行），离线时显示
 */
public class Today_Goods_News {
    private String image;
    private String coupon_value;
    /**
     * goods_id and g_id are two separate values; the DAO copies each to its own column, and
     * neither is the table key.
     */
    private String goods_id;
    private String g_id;
    private String original_price;
    private String sell_num;
    private String title;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getG_id() {
        return g_id;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
