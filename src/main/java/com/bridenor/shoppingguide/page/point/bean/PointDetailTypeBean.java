/*
 * A detail type whose picker label is typeListName. PointDetailActivity rewrites isCheck: 1 for
 * the chosen type and 0 for all the others.
 */
package com.bridenor.shoppingguide.page.point.bean;

import com.bridenor.shoppingguide.page.point.widget.LabelProvider;

/**
 * 积分明细类型
 */
public class PointDetailTypeBean implements LabelProvider {
    private int isCheck;
    private String typeListName;

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public String getTypeListName() {
        return typeListName;
    }

    @Override
    public String getLabel() {
        return typeListName;
    }
}
