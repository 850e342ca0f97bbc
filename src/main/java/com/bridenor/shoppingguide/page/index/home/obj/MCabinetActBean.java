/*
 * Parsed activity showcase module: an optional top image plus a list that HomeModuleEntryVH shows
 * as a two-column grid. TK tools and the TK poster also use the CabinetAct item type, so a change
 * to it affects all three modules.
 */
package com.bridenor.shoppingguide.page.index.home.obj;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * 活动展柜：顶部大图和其余各图
 */
public class MCabinetActBean {
    private CabinetAct cabinetActTop;
    private List<CabinetAct> cabinetActList;

    public CabinetAct getCabinetActTop() {
        return cabinetActTop;
    }

    public void setCabinetActTop(CabinetAct cabinetActTop) {
        this.cabinetActTop = cabinetActTop;
    }

    public List<CabinetAct> getCabinetActList() {
        return cabinetActList;
    }

    public void setCabinetActList(List<CabinetAct> cabinetActList) {
        this.cabinetActList = cabinetActList;
    }

    /**
     * One image entry: picture URL, title and jump; an empty title makes the grid cell show the
     * picture alone.
     */
    public static class CabinetAct {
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
