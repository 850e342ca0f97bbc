package com.bridenor.shoppingguide.model.helper;

/**
 * 邀请注册奖励的状态（ShareConfigPrefs 保存）
 */
public class InvitationBean {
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
