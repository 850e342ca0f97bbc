/*
 * Stores share settings in the share_config file. The share switch is kept as an int, and the
 * invitation state as one JSON string that is written from a map and read back as an
 * InvitationBean with Gson.
 */
package com.bridenor.shoppingguide.storage.prefs;

import android.content.Context;

import com.bridenor.shoppingguide.ShoppingGuideApp;
import com.bridenor.shoppingguide.model.helper.InvitationBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享设置
 */
public class ShareConfigPrefs {

    /**
     * 分享邀请是否开启，1为开启
     */
    public static void setShareOpen(int shareOpen) {
        ShoppingGuideApp.getContext().getSharedPreferences("share_config", Context.MODE_PRIVATE).edit().putInt("share_open", shareOpen).apply();
    }

    /**
     * 保存的邀请奖励状态；没有保存过时为null
     */
    public static InvitationBean getInvitation() {
        String json = ShoppingGuideApp.getContext().getSharedPreferences("share_config", Context.MODE_PRIVATE).getString("invitation", null);
        // Gson returns null for a null string, which is how the never-saved case gives null.
        return new Gson().fromJson(json, InvitationBean.class);
    }

    /**
     * 保存邀请奖励状态；(0,"","",0) 为重置
     */
    public static void saveInviteState(int inviteShow, String integral, String ratio, int showRegretWindow) {
        // The map keys become the JSON field names, so they must match InvitationBean's fields (or
        // their serialized names) for getInvitation to fill them; show_regret_window uses a
        // different naming style from inviteShow.
        Map<String, Object> state = new HashMap<>();
        state.put("inviteShow", inviteShow);
        state.put("integral", integral);
        state.put("ratio", ratio);
        state.put("show_regret_window", showRegretWindow);
        ShoppingGuideApp.getContext().getSharedPreferences("share_config", Context.MODE_PRIVATE).edit().putString("invitation", new Gson().toJson(state)).apply();
    }
}
