/*
 * The reply is only a data list of message objects, each holding one msg string. The list stays
 * null if the key is missing.
 */
package com.bridenor.shoppingguide.model.response;

import java.util.List;

/**
 * 只带提示信息的接口返回（如 center/user-visit）
 */
public class ResponseMessage {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
