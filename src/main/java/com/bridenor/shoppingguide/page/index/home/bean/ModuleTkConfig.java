package com.bridenor.shoppingguide.page.index.home.bean;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * 模块详情：TK 工具/海报（类型-5），三项为工具栏，否则取第一项为海报
 */
public class ModuleTkConfig {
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
