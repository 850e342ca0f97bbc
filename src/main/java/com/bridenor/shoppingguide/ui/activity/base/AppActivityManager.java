/*
 * A single shared instance that tells the base pages which activities skip the clipboard search
 * dialog on resume. The check is by type, so subclasses of the login or search page are excluded
 * too.
 */
package com.bridenor.shoppingguide.ui.activity.base;

import android.app.Activity;

import com.bridenor.shoppingguide.page.personal.login.UserLoginActivity;
import com.bridenor.shoppingguide.page.search.SearchActivity;

/**
 * 页面管理：不做剪贴板检测的页面（登录页、搜索页）
 */
public class AppActivityManager {
    private static final AppActivityManager INSTANCE = new AppActivityManager();

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    public boolean isExcluded(Activity activity) {
        return activity instanceof UserLoginActivity || activity instanceof SearchActivity;
    }
}
