/*
 * Detail payload of the news flash module: a list of entries, each with a tag, a name and a
 * JumpBean.
 */
package com.bridenor.shoppingguide.page.index.home.bean;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * 模块详情：实时资讯（类型13）
 */
public class ModuleNewFlash {
    private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    public static class ConfigBean {
        /**
         * Carries no flip interval; HomeModuleNewsFlashVH reads that interval from MNewsFlashData
         * instead.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String tag;
            private String name;
            private JumpBean jump;

            public String getTag() {
                return tag;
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
