package com.bridenor.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 首页分类页商品列表（分页）
 */
public class ResponseHomeCategoryGoods {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GoodsBean> list;
        private int totalNum;

        public List<GoodsBean> getList() {
            return list;
        }

        public int getTotalNum() {
            return totalNum;
        }
    }

    public static class GoodsBean {
        private String id;
        private String pic;
        private String dtitle;
        private String jiage;
        private String quanJine;
        private String xiaoliang;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getDtitle() {
            return dtitle;
        }

        public String getJiage() {
            return jiage;
        }

        public String getQuanJine() {
            return quanJine;
        }

        public String getXiaoliang() {
            return xiaoliang;
        }
    }
}
