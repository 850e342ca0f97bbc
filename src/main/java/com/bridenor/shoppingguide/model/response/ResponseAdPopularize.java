/*
 * Gson maps the popup reply into an int status and a data block that holds one info object and a
 * list of items. A missing key leaves its field null or 0.
 */
package com.bridenor.shoppingguide.model.response;

import com.bridenor.shoppingguide.model.AdPopularizeInfoBean;
import com.bridenor.shoppingguide.model.AdPopularizeListBean;

import java.util.List;

/**
 * 活动弹窗接口返回 recommend/pop
 */
public class ResponseAdPopularize {
    private int status;
    private AdPopularizeDataBean data;

    public int getStatus() {
        return status;
    }

    public AdPopularizeDataBean getData() {
        return data;
    }

    /**
     * Nested static class, so Gson can build the data object and fill its info and list keys
     * directly.
     */
    public static class AdPopularizeDataBean {
        private AdPopularizeInfoBean info;
        private List<AdPopularizeListBean> list;

        public AdPopularizeInfoBean getInfo() {
            return info;
        }

        public List<AdPopularizeListBean> getList() {
            return list;
        }
    }
}
