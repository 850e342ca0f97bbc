package com.bridenor.shoppingguide.page.index.home.obj;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * TK 工具栏：三个工具入口
 */
public class MTkTools {
    private List<TkTools> tkTools;

    public List<TkTools> getTkTools() {
        return tkTools;
    }

    public void setTkTools(List<TkTools> tkTools) {
        this.tkTools = tkTools;
    }

    public static class TkTools {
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
