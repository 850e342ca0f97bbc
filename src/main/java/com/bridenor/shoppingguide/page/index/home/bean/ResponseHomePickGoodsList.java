package com.bridenor.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 发现好货商品分页（product/lingquan-live）
 */
public class ResponseHomePickGoodsList {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MGoodsData> list;
        private int totalNum;
        /**
         * 翻页标识，取下一页时带上
         */
        private String pageId;

        public List<MGoodsData> getList() {
            return list;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public String getPageId() {
            return pageId;
        }
    }
}
