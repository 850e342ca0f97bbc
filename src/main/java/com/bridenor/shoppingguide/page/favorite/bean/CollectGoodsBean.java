package com.bridenor.shoppingguide.page.favorite.bean;

/**
 * 收藏的商品
 */
public class CollectGoodsBean {
    private String id;
    private String title;
    private String pic;
    private String price;
    /**
     * 1：已失效
     */
    private int invalid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public int getInvalid() {
        return invalid;
    }
}
