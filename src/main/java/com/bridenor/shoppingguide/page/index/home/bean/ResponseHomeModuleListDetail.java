package com.bridenor.shoppingguide.page.index.home.bean;

import com.google.gson.JsonElement;

/**
 * 模块详情（product/model-detail-by-model-id-new）：data 的结构随模块类型不同
 */
public class ResponseHomeModuleListDetail {
    private int status;
    private JsonElement data;

    public int getStatus() {
        return status;
    }

    public JsonElement getData() {
        return data;
    }
}
