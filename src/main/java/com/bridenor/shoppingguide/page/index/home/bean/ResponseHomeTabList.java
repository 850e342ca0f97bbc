package com.bridenor.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 首页顶部分类（子Tab）列表
 */
public class ResponseHomeTabList {
    private int status;
    private List<TabBean> data;

    public int getStatus() {
        return status;
    }

    public List<TabBean> getData() {
        return data;
    }

    public static class TabBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
