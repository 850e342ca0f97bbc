/*
 * Top of the page-configuration response: data holds a config version string and the global block
 * with bottom navigation, and either level may be null.
 */
package com.bridenor.shoppingguide.page.index.aindex.bean;

/**
 * 页面配置接口返回 modules/modules（page_name=global）
 */
public class ResponsePageConfig {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String config_version;
        private GlobalConfigBean global;

        public String getConfig_version() {
            return config_version;
        }

        public GlobalConfigBean getGlobal() {
            return global;
        }
    }
}
