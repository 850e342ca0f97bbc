/*
 * Parsed column grid module: a flash-sale block on the left and two image tiles on the right, each
 * part independent and possibly null. The flash-sale block bundles a reminder text, a countdown
 * end time, a jump for the whole block, and its goods already split into pages.
 */
package com.bridenor.shoppingguide.page.index.home.obj;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * 一栏多宫格：左侧咚咚抢（倒计时、商品轮播每页4个），右侧上下两张图
 */
public class MCabinetColumnData {
    /**
     * Left block; it is null when unset, so readers check it before use.
     */
    private CabinetDdq cabinetDdq;
    private CabinetRight1 cabinetRight1;
    private CabinetRight2 cabinetRight2;

    public CabinetDdq getCabinetDdq() {
        return cabinetDdq;
    }

    public void setCabinetDdq(CabinetDdq cabinetDdq) {
        this.cabinetDdq = cabinetDdq;
    }

    public CabinetRight1 getCabinetRight1() {
        return cabinetRight1;
    }

    public void setCabinetRight1(CabinetRight1 cabinetRight1) {
        this.cabinetRight1 = cabinetRight1;
    }

    public CabinetRight2 getCabinetRight2() {
        return cabinetRight2;
    }

    public void setCabinetRight2(CabinetRight2 cabinetRight2) {
        this.cabinetRight2 = cabinetRight2;
    }

    public static class CabinetDdq {
        private String countRemind;
        /**
         * 倒计时结束时间（秒）
         */
        private long countEndTime;
        /**
         * Jump for the flash-sale block as a whole, separate from the individual goods.
         */
        private JumpBean jumpBean;
        /**
         * The outer list holds pages and each inner list holds the goods of one page, so the page
         * count is the outer size, not the number of goods.
         */
        private List<List<CabinetDdqGoods>> ddqGoodsBanner;

        public String getCountRemind() {
            return countRemind;
        }

        public void setCountRemind(String countRemind) {
            this.countRemind = countRemind;
        }

        public long getCountEndTime() {
            return countEndTime;
        }

        public void setCountEndTime(long countEndTime) {
            this.countEndTime = countEndTime;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }

        public void setJumpBean(JumpBean jumpBean) {
            this.jumpBean = jumpBean;
        }

        public List<List<CabinetDdqGoods>> getDdqGoodsBanner() {
            return ddqGoodsBanner;
        }

        public void setDdqGoodsBanner(List<List<CabinetDdqGoods>> ddqGoodsBanner) {
            this.ddqGoodsBanner = ddqGoodsBanner;
        }

        public static class CabinetDdqGoods {
            private String goodsImgUrl;
            private String price;
            private int top;
            /**
             * Prices stay strings, so no numeric formatting is applied here.
             */
            private String originalPrice;

            public String getGoodsImgUrl() {
                return goodsImgUrl;
            }

            public void setGoodsImgUrl(String goodsImgUrl) {
                this.goodsImgUrl = goodsImgUrl;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * 1：显示"券后价"标签，否则显示划线原价
             */
            public int getTop() {
                return top;
            }

            public void setTop(int top) {
                this.top = top;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }
        }
    }

    /**
     * Right-hand tile: image, title and jump; as a subclass, CabinetRight2 can be passed anywhere
     * a CabinetRight1 is expected.
     */
    public static class CabinetRight1 {
        private String cabImage;
        /**
         * Can be set but has no getter in this class.
         */
        private String cabTitle;
        private JumpBean jumpBean;

        public String getCabImage() {
            return cabImage;
        }

        public void setCabImage(String cabImage) {
            this.cabImage = cabImage;
        }

        public void setCabTitle(String cabTitle) {
            this.cabTitle = cabTitle;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }

        public void setJumpBean(JumpBean jumpBean) {
            this.jumpBean = jumpBean;
        }
    }

    /**
     * 与右上图相同
     */
    public static class CabinetRight2 extends CabinetRight1 {
    }
}
