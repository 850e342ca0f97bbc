/*
 * Detail payload of the brand sale module: brandNum and a list of brand entries that reuse the
 * showcase item fields.
 */
package com.bridenor.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 模块详情：品牌特卖（类型21）
 */
public class ModuleBrandSale {
    /**
     * Taken as sent; nothing here ties it to the size of config.
     */
    private int brandNum;
    private List<ConfigBean> config;

    public int getBrandNum() {
        return brandNum;
    }

    public List<ConfigBean> getConfig() {
        return config;
    }

    /**
     * 与活动展柜的一项相同：图、跳转
     */
    public static class ConfigBean extends ModuleCabinetAct.ConfigBean {
    }
}
