/*
 * Describes the top banner carousel: the image width and height for proportional sizing, the
 * banner items, and whether an activity background color applies at the top. Each BannerItem
 * carries its image URL, its own top color and a JumpBean for taps. Every member is a plain
 * accessor.
 */
package com.bridenor.shoppingguide.page.index.home.obj;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * 顶部banner：图片宽高（按比例显示）、各图及其顶部背景色
 */
public class MTopBannerData {
    /**
     * Both dimensions are 0 when never set.
     */
    private int width;
    private int height;
    private List<BannerItem> bannerItemList;
    private boolean haveAct;
    /**
     * Activity color stored as an int, like each item's bannerColor, while the title row model
     * keeps its color as a string.
     */
    private int actColor;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<BannerItem> getBannerItemList() {
        return bannerItemList;
    }

    public void setBannerItemList(List<BannerItem> bannerItemList) {
        this.bannerItemList = bannerItemList;
    }

    /**
     * 顶部是否有活动背景色
     */
    public boolean isHaveAct() {
        return haveAct;
    }

    public void setHaveAct(boolean haveAct) {
        this.haveAct = haveAct;
    }

    public int getActColor() {
        return actColor;
    }

    public void setActColor(int actColor) {
        this.actColor = actColor;
    }

    public static class BannerItem {
        private String bannerImgUrl;
        /**
         * Per-image top color, separate from the list-level actColor.
         */
        private int bannerColor;
        private JumpBean jumpBean;

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public void setBannerImgUrl(String bannerImgUrl) {
            this.bannerImgUrl = bannerImgUrl;
        }

        public int getBannerColor() {
            return bannerColor;
        }

        public void setBannerColor(int bannerColor) {
            this.bannerColor = bannerColor;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }

        public void setJumpBean(JumpBean jumpBean) {
            this.jumpBean = jumpBean;
        }
    }
}
