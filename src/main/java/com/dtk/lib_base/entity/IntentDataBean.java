/*
 * Serializable jump description read by JumpUtil.jump: type chooses the page and title becomes the
 * page title.
 */
package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * 页面跳转数据：跳转类型、地址（或值）、标题
 */
public class IntentDataBean implements Serializable {
    private int type;
    /**
     * Whatever the name, this holds the value for the type, which may be a goods id, a tab name, a
     * web address or a list tag.
     */
    private String url;
    private String title;
    private String eventRoute;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }
}
