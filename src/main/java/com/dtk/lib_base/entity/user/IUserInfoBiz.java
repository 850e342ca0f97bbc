package com.dtk.lib_base.entity.user;

/**
 * 本机登录用户信息的存取
 */
public interface IUserInfoBiz {
    /**
     * 按条件查找用户，没有时返回空的 User_Info
     */
    User_Info findUserInfo(String where);
}
