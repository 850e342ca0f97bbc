/*
 * Tool entry filled in by app code through setters: a drawable id, a name, a jump type and value,
 * and two badge texts that ToolsAdapter hides when they are empty.
 */
package com.bridenor.shoppingguide.page.index.personal.bean;

/**
 * 个人中心常用工具（本地生成）
 */
public class PersonalToolsBean {
    /**
     * A drawable resource id, set directly on the icon view.
     */
    private int picResourceId;
    private String name;
    private int jump_type;
    private String jump_value;
    /**
     * Small and large badge texts; null or empty means no badge is shown.
     */
    private String newLab;
    private String newLabBig;

    public int getPicResourceId() {
        return picResourceId;
    }

    public void setPicResourceId(int picResourceId) {
        this.picResourceId = picResourceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }

    public String getNewLab() {
        return newLab;
    }

    public void setNewLab(String newLab) {
        this.newLab = newLab;
    }

    public String getNewLabBig() {
        return newLabBig;
    }

    public void setNewLabBig(String newLabBig) {
        this.newLabBig = newLabBig;
    }
}
