/*
 * Holds one goods record from the detail response. Every field has a getter, and only sharePoint
 * has a setter. Most values are strings, including the id, prices, sales count and the two quan
 * times. is_tmall and collected are ints, start_time and goods_end_time are longs, and red_packet
 * and sharePoint are doubles. The store is a nested StoreGoodsBean, the same type the store and
 * goods rows bind. The list fields can be read as null, so callers must check them before use.
 */
package com.bridenor.shoppingguide.page.detail.bean;

import java.util.List;

/**
 * 商品详情 details/details 的商品数据（时间单位：秒）
 */
public class GoodsDetailNewBean {
    private String id;
    private String goods_id;
    private int is_tmall;
    private String goods_price_type;
    private List<String> pic_list;
    private String allowance;
    private List<String> label;
    private String title;
    private String goods_price_text;
    /**
     * Prices are strings, so any arithmetic on them needs parsing by the caller first.
     */
    private String price;
    private String goods_sale_text;
    private String sell_num;
    private String original_price;
    private List<String> goods_tag;
    private String quan_price;
    private String quan_start_time;
    private String quan_time;
    private String url;
    /**
     * start_time and goods_end_time are longs, while quan_start_time and quan_time are strings, so
     * comparing the two kinds needs a conversion first.
     */
    private long start_time;
    private long goods_end_time;
    private String goods_quan_text;
    private double red_packet;
    private String details;
    private StoreGoodsBean store;
    private String code_url;
    private int collected;
    private String goods_button_text;
    private double sharePoint;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public String getGoods_price_type() {
        return goods_price_type;
    }

    public List<String> getPic_list() {
        return pic_list;
    }

    public String getAllowance() {
        return allowance;
    }

    public List<String> getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public String getPrice() {
        return price;
    }

    public String getGoods_sale_text() {
        return goods_sale_text;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public List<String> getGoods_tag() {
        return goods_tag;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getQuan_start_time() {
        return quan_start_time;
    }

    public String getQuan_time() {
        return quan_time;
    }

    public String getUrl() {
        return url;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getGoods_end_time() {
        return goods_end_time;
    }

    public String getGoods_quan_text() {
        return goods_quan_text;
    }

    public double getRed_packet() {
        return red_packet;
    }

    public String getDetails() {
        return details;
    }

    public StoreGoodsBean getStore() {
        return store;
    }

    public String getCode_url() {
        return code_url;
    }

    public int getCollected() {
        return collected;
    }

    public String getGoods_button_text() {
        return goods_button_text;
    }

    public double getSharePoint() {
        return sharePoint;
    }

    /**
     * The only setter, so sharePoint is the one value that can change after the object is built.
     */
    public void setSharePoint(double sharePoint) {
        this.sharePoint = sharePoint;
    }
}
