/*
 * One product or store entry, shared by the store list, the detail page's store block and the
 * recommend and hot lists. The type string tells whether the row is a store or a product, and
 * which fields matter depends on it.
 */
package com.bridenor.shoppingguide.page.detail.bean;

/**
 * 商品条目（店铺商品列表、详情页的店铺、推荐与热销共用）；type: store 店铺 / goods 商品
 */
public class StoreGoodsBean {
    /**
     * type, shop_name, shop_logo and seller_id have getters only, so they are fixed after parsing.
     * id, title, pic and price can also be overwritten through setters.
     */
    private String type;
    private String id;
    private String title;
    private String pic;
    /**
     * Price stays a String for display.
     */
    private String price;
    private String shop_name;
    private String shop_logo;
    private String seller_id;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getSeller_id() {
        return seller_id;
    }
}
