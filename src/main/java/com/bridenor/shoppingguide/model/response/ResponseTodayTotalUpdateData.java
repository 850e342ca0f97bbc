package com.bridenor.shoppingguide.model.response;

/**
 * 今日更新商品数 home/today-new
 */
public class ResponseTodayTotalUpdateData {
    private DataBean data;
    private long server_time;

    public DataBean getData() {
        return data;
    }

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
