/*
 * Holds one store item as received. The flag and status are ints; the image, title, prices and
 * deducted integral are strings. RecPointStoreAdapter hands the item to the goods row holder by
 * list position.
 */
package com.bridenor.shoppingguide.page.point.bean;

/**
 * 积分商城商品
 */
public class PointStoreGoodsBean {
    private int isTmall;
    private String pic;
    private String title;
    private String price;
    private String welfarePrice;
    private String deductIntegral;
    private int status;

    public int getIsTmall() {
        return isTmall;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getWelfarePrice() {
        return welfarePrice;
    }

    public String getDeductIntegral() {
        return deductIntegral;
    }

    public int getStatus() {
        return status;
    }
}
