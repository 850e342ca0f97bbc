/*
 * Holds one product's data for the share page as a plain serializable object: the detail page
 * fills it through setters and the share page reads it back through getters. Because it implements
 * Serializable, it can travel as an Intent or Bundle extra. That only works if the list given to
 * setPic_list is itself a serializable List implementation, such as ArrayList.
 */
package com.bridenor.shoppingguide.page.detail.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分享页的商品数据（详情页传入）
 */
public class GoodsShareBean implements Serializable {
    private String id;
    private String goods_id;
    /**
     * Image addresses for the share picture. The setter stores the caller's list reference, so
     * later changes to that list by the caller show through here.
     */
    private List<String> pic_list;
    private String title;
    private String goods_price_text;
    /**
     * Prices are kept as display strings, not numbers, so any arithmetic on price or
     * original_price needs parsing first.
     */
    private String price;
    /**
     * Stored as an int flag rather than a boolean; callers pass the raw value.
     */
    private int is_tmall;
    private String goods_price_type;
    private String original_price;
    private String url;
    private String code_url;
    private String quan_price;
    private String quan_time;
    /**
     * Stored as a long, while quan_time beside it stays a String, so the two cannot be compared
     * without parsing the text.
     */
    private long goods_end_time;
    private String origin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public List<String> getPic_list() {
        return pic_list;
    }

    public void setPic_list(List<String> pic_list) {
        this.pic_list = pic_list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public void setGoods_price_text(String goods_price_text) {
        this.goods_price_text = goods_price_text;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setIs_tmall(int is_tmall) {
        this.is_tmall = is_tmall;
    }

    public void setGoods_price_type(String goods_price_type) {
        this.goods_price_type = goods_price_type;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCode_url() {
        return code_url;
    }

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public void setQuan_price(String quan_price) {
        this.quan_price = quan_price;
    }

    public String getQuan_time() {
        return quan_time;
    }

    public void setQuan_time(String quan_time) {
        this.quan_time = quan_time;
    }

    public long getGoods_end_time() {
        return goods_end_time;
    }

    public void setGoods_end_time(long goods_end_time) {
        this.goods_end_time = goods_end_time;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
