/*
 * One module of the home pick list in the form the view holders consume. moduleType decides which
 * holder and parser apply, and moduleDataJsonStr carries that module's data still as JSON. For
 * example, HomeModuleEntryVH parses type 2 into MGuidanceData. loadType records the source of the
 * entry using the two constants.
 */
package com.bridenor.shoppingguide.page.index.home.obj;

/**
 * 首页精选的一个模块：类型、背景和该模块数据（json）；整个列表以json缓存，离线时显示
 */
public class HomePickData {
    /**
     * Values for loadType: 1 when the entry came from the server and 2 when it came from the local
     * cache.
     */
    public static final int LOAD_TYPE_SERVER = 1;
    public static final int LOAD_TYPE_CACHE = 2;

    /**
     * String id, unlike the int ids in the module list response.
     */
    private String moduleId;
    private int moduleType;
    private String moduleTitle;
    /**
     * Has a setter but no getter in this class, like moduleBacImg.
     */
    private int loadType;
    private String moduleDataJsonStr;
    private String moduleBacImg;
    private String moduleBacColor;

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public String getModuleDataJsonStr() {
        return moduleDataJsonStr;
    }

    public void setModuleDataJsonStr(String moduleDataJsonStr) {
        this.moduleDataJsonStr = moduleDataJsonStr;
    }

    public void setModuleBacImg(String moduleBacImg) {
        this.moduleBacImg = moduleBacImg;
    }

    public String getModuleBacColor() {
        return moduleBacColor;
    }

    public void setModuleBacColor(String moduleBacColor) {
        this.moduleBacColor = moduleBacColor;
    }
}
