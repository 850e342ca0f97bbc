/*
 * Describes a rotating news ticker: the flip interval and the list of items. Each item pairs a
 * tag, a title and a JumpBean for the tap target. Values pass through accessors unchecked.
 */
package com.bridenor.shoppingguide.page.index.home.obj;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * 实时资讯：轮播间隔（秒）和各条资讯
 */
public class MNewsFlashData {
    /**
     * Interval between flips, in seconds; it is 0 when never set, and no lower bound is enforced
     * here.
     */
    private int flipperTime;
    private List<NewsFlashItem> newsFlashItemList;

    public int getFlipperTime() {
        return flipperTime;
    }

    public void setFlipperTime(int flipperTime) {
        this.flipperTime = flipperTime;
    }

    public List<NewsFlashItem> getNewsFlashItemList() {
        return newsFlashItemList;
    }

    public void setNewsFlashItemList(List<NewsFlashItem> newsFlashItemList) {
        this.newsFlashItemList = newsFlashItemList;
    }

    public static class NewsFlashItem {
        /**
         * Short tag shown beside the title, kept apart from the title text itself.
         */
        private String itemTitleTag;
        private String itemTitle;
        private JumpBean jumpBean;

        public String getItemTitleTag() {
            return itemTitleTag;
        }

        public void setItemTitleTag(String itemTitleTag) {
            this.itemTitleTag = itemTitleTag;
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
