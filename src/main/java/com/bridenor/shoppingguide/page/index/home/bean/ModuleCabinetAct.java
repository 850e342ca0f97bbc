/*
 * Detail payload of the activity showcase module: a list of items, each an address string and a
 * JumpBean. Its ConfigBean is the base class that the brand sale, column grid and TK config
 * payloads extend, so a change to it reaches all four.
 */
package com.bridenor.shoppingguide.page.index.home.bean;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * 模块详情：活动展柜（类型19），第一项为大图
 */
public class ModuleCabinetAct {
    private List<ConfigBean> config;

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
