/*
 * Detail payload of the coupon live module: one config object, not a list, holding a running total
 * of claimed coupons and the goods list. Every value is read-only and stays at its default, null
 * or 0, when nothing sets it.
 */
package com.bridenor.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 模块详情：优惠券直播（类型16）
 */
public class ModuleCouponLive {
    private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    public static class ConfigBean {
        private TotalQuanOverBean total_quan_over;
        /**
         * Goods in display order; this is null when absent, so readers check it before iterating.
         */
        private List<ListBean> list;

        public TotalQuanOverBean getTotal_quan_over() {
            return total_quan_over;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 截至 now_time 已领的券数
         */
        public static class TotalQuanOverBean {
            /**
             * Count at now_time; now_time stays a string, not a number.
             */
            private int now_num;
            private String now_time;

            public int getNow_num() {
                return now_num;
            }

            public String getNow_time() {
                return now_time;
            }
        }

        public static class ListBean {
            /**
             * String id, unlike the numeric ids in some other beans here.
             */
            private String id;
            private String pic;
            private String dtitle;
            /**
             * Price, coupon price and sales count all stay strings; converting them is left to the
             * reader.
             */
            private String price;
            private String couponPrice;
            private String salesNum;
            /**
             * 剩余券数、已领券数
             */
            private int couponNum;
            private int couponOver;
            /**
             * 券结束时间 yyyy-MM-dd HH:mm:ss
             */
            private String couponTime;

            public String getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public String getDtitle() {
                return dtitle;
            }

            public String getPrice() {
                return price;
            }

            public String getCouponPrice() {
                return couponPrice;
            }

            public String getSalesNum() {
                return salesNum;
            }

            public int getCouponNum() {
                return couponNum;
            }

            public int getCouponOver() {
                return couponOver;
            }

            public String getCouponTime() {
                return couponTime;
            }
        }
    }
}
