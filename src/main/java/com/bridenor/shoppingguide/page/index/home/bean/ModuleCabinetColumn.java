/*
 * Detail payload of the column grid module, made of three independent parts. The parts are a
 * countdown, a list of flash-sale goods, and a list of image items that inherit address and jump
 * from the showcase item.
 */
package com.bridenor.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 模块详情：一栏多宫格（类型20）：左侧咚咚抢倒计时和商品，右侧两张图
 */
public class ModuleCabinetColumn {
    private CountTimeBean countTime;
    private List<DdqGoodsListBean> ddqGoodsList;
    private List<ConfigBean> config;

    public CountTimeBean getCountTime() {
        return countTime;
    }

    public List<DdqGoodsListBean> getDdqGoodsList() {
        return ddqGoodsList;
    }

    public List<ConfigBean> getConfig() {
        return config;
    }

    public static class CountTimeBean {
        private String field;
        /**
         * 倒计时结束时间（秒）
         */
        private long time;

        public String getField() {
            return field;
        }

        public long getTime() {
            return time;
        }
    }

    public static class DdqGoodsListBean {
        private String pic;
        /**
         * Prices are strings as received, so no numeric formatting happens here.
         */
        private String price;
        private int top;
        private String orginPrice;

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        /**
         * 1 为券后价商品
         */
        public int getTop() {
            return top;
        }

        public String getOrginPrice() {
            return orginPrice;
        }
    }

    /**
     * 与活动展柜的一项相同：图、跳转
     */
    public static class ConfigBean extends ModuleCabinetAct.ConfigBean {
    }
}
