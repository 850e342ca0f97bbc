/*
 * Parsed brand sale module as HomeModuleEntryVH reads it: brandNum becomes the grid column count,
 * floored to 1, and each BrandItem becomes one grid cell through the guidance item path.
 */
package com.bridenor.shoppingguide.page.index.home.obj;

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

    /**
     * 与功能入口的入口相同：图、标题、跳转
     */
    public static class BrandItem extends MGuidanceData.GuidanceItem {
    }
}
