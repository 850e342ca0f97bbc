/*
 * A BaseResult envelope with an extra top-level server_time beside data. The data carries only the
 * total count.
 */
package com.bridenor.shoppingguide.model.response;

import com.dtk.lib_base.entity.BaseResult;

/**
 * 今日更新商品数 home/today-new
 */
public class ResponseTodayTotalUpdateData extends BaseResult<ResponseTodayTotalUpdateData.DataBean> {
    private long server_time;

    public long getServer_time() {
        return server_time;
    }

    public static class DataBean {
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
