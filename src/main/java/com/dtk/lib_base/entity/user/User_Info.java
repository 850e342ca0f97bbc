/*
 * Mutable phone and nickname pair that UserInfoBiz maps to the u_phone and u_nickname columns;
 * both fields start null.
 */
package com.dtk.lib_base.entity.user;

/**
 * 登录用户（数据库表 user_info 的一行）
 */
public class User_Info {
    private String u_phone;
    private String u_nickname;

    public String getU_phone() {
        return u_phone;
    }

    public void setU_phone(String u_phone) {
        this.u_phone = u_phone;
    }

    public String getU_nickname() {
        return u_nickname;
    }

    public void setU_nickname(String u_nickname) {
        this.u_nickname = u_nickname;
    }
}
