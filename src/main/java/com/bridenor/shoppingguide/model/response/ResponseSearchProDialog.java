package com.bridenor.shoppingguide.model.response;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SearchProData;

/**
 * 剪贴板口令解析（list/unpack-kouling）的返回
 */
public class ResponseSearchProDialog extends BaseResult<SearchProData> {
}
