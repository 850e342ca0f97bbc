package com.bridenor.shoppingguide.page.index.home.obj;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * 品牌特卖：每行品牌数和各品牌图
 */
public class MBrandSaleData {
    private int brandNum;
    private List<BrandItem> brandList;

    public int getBrandNum() {
        return brandNum;
    }

    public void setBrandNum(int brandNum) {
        this.brandNum = brandNum;
    }

    public List<BrandItem> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandItem> brandList) {
        this.brandList = brandList;
    }

    public static class BrandItem {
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
