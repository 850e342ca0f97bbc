/*
 * Plain holder for the two config values ConfigDao stores; the table's id is not kept, since save
 * always writes id 1.
 */
package com.bridenor.shoppingguide.model.db;

/**
 * 应用配置（数据库表 app_config 的一行）
 */
public class App_Config {
    private String app_server;
    private String about;

    public String getApp_server() {
        return app_server;
    }

    public void setApp_server(String app_server) {
        this.app_server = app_server;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }
}
