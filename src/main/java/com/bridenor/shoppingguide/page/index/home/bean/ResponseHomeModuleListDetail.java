package com.bridenor.shoppingguide.page.index.home.bean;

import com.dtk.lib_base.entity.BaseResult;
import com.google.gson.JsonElement;

/**
 * 模块详情（product/model-detail-by-model-id-new）：data 的结构随模块类型不同
 */
public class ResponseHomeModuleListDetail extends BaseResult<JsonElement> {
}
