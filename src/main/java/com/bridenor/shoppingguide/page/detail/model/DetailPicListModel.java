/*
 * Model for the detail-images section. The setter stores the caller's list reference, and the list
 * stays null until it is set.
 */
package com.bridenor.shoppingguide.page.detail.model;

import com.bridenor.shoppingguide.page.detail.bean.DetailPicBean;
import java.util.List;

/**
 * 详情图
 */
public class DetailPicListModel {
    private List<DetailPicBean> picList;

    public List<DetailPicBean> getPicList() {
        return picList;
    }

    public void setPicList(List<DetailPicBean> picList) {
        this.picList = picList;
    }
}
