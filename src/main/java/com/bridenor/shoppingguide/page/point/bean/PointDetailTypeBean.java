package com.bridenor.shoppingguide.page.point.bean;

/**
 * 积分明细类型
 */
public class PointDetailTypeBean {
    private int isCheck;
    private String typeListName;

    public int getIsCheck() {
        return isCheck;
    }

    public String getTypeListName() {
        return typeListName;
    }
}
