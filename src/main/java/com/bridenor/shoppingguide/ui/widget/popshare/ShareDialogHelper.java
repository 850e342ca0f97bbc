/*
 * Shares a plain-text app recommendation through the system share chooser titled 分享APP. The text
 * embeds the app_name string resource between 「」 brackets.
 */
package com.bridenor.shoppingguide.ui.widget.popshare;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dataoke.shoppingguide.app764635.R;

/**
 * 分享APP：第三方分享SDK不在此重建，改用系统分享
 */
public class ShareDialogHelper {

    public static void show(Activity activity, View anchor) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, "推荐你用「" + activity.getString(R.string.app_name) + "」，领券购物更省钱");
        activity.startActivity(Intent.createChooser(send, "分享APP"));
    }
}
