package com.dtk.lib_base.entity;

/**
 * 分享记录列表（整体交给界面显示）
 */
public class ShareHistoryListResponse {
}
