/*
 * Generic response wrapper with a status code, a payload of type T and a message, exposed through
 * getters only.
 */
package com.dtk.lib_base.entity;

/**
 * 接口返回：状态、数据、提示
 */
public class BaseResult<T> {
    private int status;
    private T data;
    private String msg;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
