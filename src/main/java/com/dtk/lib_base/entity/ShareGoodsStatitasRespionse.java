/*
 * Read-only share statistics: a share count and an integral value held as text, not a number.
 */
package com.dtk.lib_base.entity;

/**
 * 分享统计：分享次数、获得的积分
 */
public class ShareGoodsStatitasRespionse {
    private int share_num;
    private String integral;

    public int getShare_num() {
        return share_num;
    }

    public String getIntegral() {
        return integral;
    }
}
