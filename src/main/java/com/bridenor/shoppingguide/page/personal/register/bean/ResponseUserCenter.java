/*
 * Keeps data as a raw JsonElement, so callers choose object or array parsing after checking
 * status.
 */
package com.bridenor.shoppingguide.page.personal.register.bean;

import com.google.gson.JsonElement;

/**
 * 用户中心接口返回（收藏、省钱记录）：data 成功时为对象，失败时为 [{msg}]
 */
public class ResponseUserCenter {
    private int status;
    private JsonElement data;

    public int getStatus() {
        return status;
    }

    public JsonElement getData() {
        return data;
    }
}
