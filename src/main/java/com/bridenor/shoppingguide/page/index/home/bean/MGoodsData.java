/*
 * One entry of the home pick goods list; when its id marks it as a jump entry, it is a link opened
 * through its JumpBean instead. Coupon amount and original price are doubles, while sales count
 * stays a string. jump and title have getters only; the other fields can also be set.
 */
package com.bridenor.shoppingguide.page.index.home.bean;

import com.dtk.lib_base.entity.JumpBean;

/**
 * 首页精选商品（发现好货列表）；id 为 -100 时是跳转项，按 jump 打开
 */
public class MGoodsData {
    private long id;
    /**
     * Only meaningful for jump entries.
     */
    private JumpBean jump;
    private String pic;
    private String title;
    /**
     * Short title, kept apart from the full title.
     */
    private String dtitle;
    private double quanJine;
    private double yuanjia;
    private String xiaoliang;
    /**
     * Goods id as a string, unlike the numeric id above.
     */
    private String goodsId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public JumpBean getJump() {
        return jump;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public String getDtitle() {
        return dtitle;
    }

    public void setDtitle(String dtitle) {
        this.dtitle = dtitle;
    }

    /**
     * 券面额
     */
    public double getQuanJine() {
        return quanJine;
    }

    public void setQuanJine(double quanJine) {
        this.quanJine = quanJine;
    }

    /**
     * 原价
     */
    public double getYuanjia() {
        return yuanjia;
    }

    public void setYuanjia(double yuanjia) {
        this.yuanjia = yuanjia;
    }

    /**
     * 销量
     */
    public String getXiaoliang() {
        return xiaoliang;
    }

    public void setXiaoliang(String xiaoliang) {
        this.xiaoliang = xiaoliang;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
