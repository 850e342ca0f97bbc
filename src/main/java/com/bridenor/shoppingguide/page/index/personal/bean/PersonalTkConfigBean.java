package com.bridenor.shoppingguide.page.index.personal.bean;

import com.dtk.lib_base.entity.JumpBean;

/**
 * 服务端下发的推广工具 / 活动入口：图片、名称、跳转
 */
public class PersonalTkConfigBean {
    private String name;
    private String img;
    /**
     * Used for both the tools and the activities grids of the center/activities response.
     */
    private JumpBean jump;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public JumpBean getJump() {
        return jump;
    }
}
