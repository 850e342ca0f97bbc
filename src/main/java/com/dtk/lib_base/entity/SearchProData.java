/*
 * Result of parsing a clipboard code. type says whether goods_info or jump holds the data to use.
 */
package com.dtk.lib_base.entity;

/**
 * 剪贴板口令解析结果：type 1 搜索（有商品时为商品），2 优惠活动（跳转）
 */
public class SearchProData {
    private int type;
    private SearchDialogGoodsBean goods_info;
    /**
     * Used for type 2 and has the same shape that JumpUtil.jump accepts.
     */
    private JumpBean jump;

    public int getType() {
        return type;
    }

    public SearchDialogGoodsBean getGoods_info() {
        return goods_info;
    }

    public JumpBean getJump() {
        return jump;
    }

    /**
     * Goods details for a type 1 result. Price and coupon value are kept as strings, and every
     * field has only a getter.
     */
    public static class SearchDialogGoodsBean {
        private String id;
        private String image;
        private String title;
        private String price;
        private String coupon_value;
        private String origin;
        private String relation_id;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getCoupon_value() {
            return coupon_value;
        }

        public String getOrigin() {
            return origin;
        }

        public String getRelation_id() {
            return relation_id;
        }
    }
}
