package com.bridenor.shoppingguide.page.index.home.bean;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * 模块详情：品牌特卖（类型21）
 */
public class ModuleBrandSale {
    private int brandNum;
    private List<ConfigBean> config;

    public int getBrandNum() {
        return brandNum;
    }

    public List<ConfigBean> getConfig() {
        return config;
    }

    public static class ConfigBean {
        private String address;
        private JumpBean jump;

        public String getAddress() {
            return address;
        }

        public JumpBean getJump() {
            return jump;
        }
    }
}
