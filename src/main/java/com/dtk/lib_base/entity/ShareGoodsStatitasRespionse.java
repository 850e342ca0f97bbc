package com.dtk.lib_base.entity;

/**
 * 分享统计（整体交给界面显示）
 */
public class ShareGoodsStatitasRespionse {
}
