/*
 * One withdrawal row as received: account, amount and creation time as strings and order status as
 * an int, read only through getters.
 */
package com.bridenor.shoppingguide.page.point.bean;

/**
 * 积分提现记录
 */
public class PointWithdrawRecordBean {
    private String account;
    private int orderStatus;
    private String amount;
    private String createTime;

    public String getAccount() {
        return account;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
