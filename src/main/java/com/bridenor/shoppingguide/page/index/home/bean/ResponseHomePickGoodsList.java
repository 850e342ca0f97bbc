/*
 * Response for one page of pick goods: a result wrapper whose data holds the goods, a total count
 * and the page token to send with the next request.
 */
package com.bridenor.shoppingguide.page.index.home.bean;

import com.dtk.lib_base.entity.BaseResult;

import java.util.List;

/**
 * 发现好货商品分页（product/lingquan-live）
 */
public class ResponseHomePickGoodsList extends BaseResult<ResponseHomePickGoodsList.DataBean> {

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
