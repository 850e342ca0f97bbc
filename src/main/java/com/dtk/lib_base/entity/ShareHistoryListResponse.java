/*
 * Read-only list of share records, each pairing a title with a share time that is kept as a
 * string.
 */
package com.dtk.lib_base.entity;

import java.util.List;

/**
 * 分享记录列表：每条为分享的商品标题和分享时间
 */
public class ShareHistoryListResponse {
    /**
     * getList returns this field as is, so it is null when nothing set it.
     */
    private List<ShareHistoryBean> list;

    public List<ShareHistoryBean> getList() {
        return list;
    }

    public static class ShareHistoryBean {
        private String title;
        private String share_time;

        public String getTitle() {
            return title;
        }

        public String getShare_time() {
            return share_time;
        }
    }
}
