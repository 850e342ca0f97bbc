package com.bridenor.shoppingguide.page.index.home.obj;

import com.dtk.lib_base.entity.JumpBean;

/**
 * TK 海报：一张图
 */
public class MTkPoster {
    private TkPoster tkPoster;

    public TkPoster getTkPoster() {
        return tkPoster;
    }

    public void setTkPoster(TkPoster tkPoster) {
        this.tkPoster = tkPoster;
    }

    public static class TkPoster {
        private String cabImgUrl;
        private String cabTitle;
        private JumpBean jumpBean;

        public String getCabImgUrl() {
            return cabImgUrl;
        }

        public void setCabImgUrl(String cabImgUrl) {
            this.cabImgUrl = cabImgUrl;
        }

        public String getCabTitle() {
            return cabTitle;
        }

        public void setCabTitle(String cabTitle) {
            this.cabTitle = cabTitle;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }

        public void setJumpBean(JumpBean jumpBean) {
            this.jumpBean = jumpBean;
        }
    }
}
