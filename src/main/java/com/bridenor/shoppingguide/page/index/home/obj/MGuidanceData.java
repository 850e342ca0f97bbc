/*
 * Carries an entry grid: how many entries go in a row and the entries themselves. Each entry has
 * an icon URL, a caption and a JumpBean for what a tap opens. All fields are plain accessors with
 * no validation.
 */
package com.bridenor.shoppingguide.page.index.home.obj;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * 功能入口：每行个数和各入口
 */
public class MGuidanceData {
    /**
     * Entries per row; it is 0 when never set, and nothing here checks it against the size of the
     * entry list.
     */
    private int rowQuantity;
    private List<GuidanceItem> guidanceItemList;

    public int getRowQuantity() {
        return rowQuantity;
    }

    public void setRowQuantity(int rowQuantity) {
        this.rowQuantity = rowQuantity;
    }

    public List<GuidanceItem> getGuidanceItemList() {
        return guidanceItemList;
    }

    public void setGuidanceItemList(List<GuidanceItem> guidanceItemList) {
        this.guidanceItemList = guidanceItemList;
    }

    public static class GuidanceItem {
        private String itemIconUrl;
        private String itemTitle;
        private JumpBean jumpBean;

        public String getItemIconUrl() {
            return itemIconUrl;
        }

        public void setItemIconUrl(String itemIconUrl) {
            this.itemIconUrl = itemIconUrl;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }

        public void setJumpBean(JumpBean jumpBean) {
            this.jumpBean = jumpBean;
        }
    }
}
