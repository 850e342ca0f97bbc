/*
 * Gson fills this read-only holder for the invitation reward state. Any key missing from the JSON
 * leaves its field at 0 or null.
 */
package com.bridenor.shoppingguide.model.helper;

import com.google.gson.annotations.SerializedName;

/**
 * 邀请注册奖励的状态（ShareConfigPrefs 保存；登录接口返回时为 invite_show）
 */
public class InvitationBean {
    /**
     * Either JSON key fills this field, so one class parses both payload shapes.
     */
    @SerializedName(value = "inviteShow", alternate = "invite_show")
    private int inviteShow;
    private String integral;
    private String ratio;
    private int show_regret_window;

    public int getInviteShow() {
        return inviteShow;
    }

    public String getIntegral() {
        return integral;
    }

    public String getRatio() {
        return ratio;
    }

    public int getShow_regret_window() {
        return show_regret_window;
    }
}
