/*
 * Tab payload: an optional top picture and the tab list. The presenter builds one fragment per
 * TabBean, in list order.
 */
package com.bridenor.shoppingguide.page.brand.bean;

import java.util.List;

/**
 * 品牌特卖栏目：顶部背景图 + 分类Tab
 */
public class BrandTabData {
    private String top_pic;
    private List<TabBean> list;

    public String getTop_pic() {
        return top_pic;
    }

    public List<TabBean> getList() {
        return list;
    }

    public static class TabBean {
        private int id;
        private String name;
        private String pic;
        /**
         * 1 精选品牌
         */
        private int is_pick;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getIs_pick() {
            return is_pick;
        }
    }
}
