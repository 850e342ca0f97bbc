/*
 * Wraps the global configuration's bottom_guidance block, which pairs background info for the bar
 * with the list of its entries.
 */
package com.bridenor.shoppingguide.page.index.aindex.bean;

import java.util.List;

/**
 * 全局配置：底部导航
 */
public class GlobalConfigBean {
    private BottomGuidanceBean bottom_guidance;

    public BottomGuidanceBean getBottom_guidance() {
        return bottom_guidance;
    }

    /**
     * Either getter returns null when that part was never filled, so readers must check.
     */
    public static class BottomGuidanceBean {
        private HomePageModulesInfoBean module_info;
        private List<BottomGuidanceDataBean> module_data;

        public HomePageModulesInfoBean getModule_info() {
            return module_info;
        }

        public List<BottomGuidanceDataBean> getModule_data() {
            return module_data;
        }
    }
}
