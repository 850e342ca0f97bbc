/*
 * Detail payload of the function entry module: one config object holding the per-row count and a
 * list of entries. Each entry has an image address, a name and a JumpBean.
 */
package com.bridenor.shoppingguide.page.index.home.bean;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * 模块详情：功能入口（类型2），num 为每行个数
 */
public class ModuleGuidance {
    private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    public static class ConfigBean {
        /**
         * Taken as sent and 0 when unset, so a consumer needs its own floor, as HomeModuleEntryVH
         * applies to the row quantity it parses.
         */
        private int num;
        private List<DataBean> data;

        public int getNum() {
            return num;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String address;
            private String name;
            private JumpBean jump;

            public String getAddress() {
                return address;
            }

            public String getName() {
                return name;
            }

            public JumpBean getJump() {
                return jump;
            }
        }
    }
}
