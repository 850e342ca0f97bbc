/*
 * Rush-buy round with getters only; Serializable, so instances can go into a Bundle or Intent
 * extra.
 */
package com.bridenor.shoppingguide.model;

import java.io.Serializable;

/**
 * 咚咚抢 抢购轮次
 */
public class RushBuyRoundBean implements Serializable {
    private String round;//轮次，请求该轮商品时传
    private String round_show;//轮次标题，如 "10:00"
    private int is_current;//1 为当前进行中的轮次

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getIs_current() {
        return is_current;
    }
}
