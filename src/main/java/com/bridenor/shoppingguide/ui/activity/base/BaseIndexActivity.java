/*
 * Adds only the resume-time clipboard search dialog to AppCompatActivity, skipped for excluded
 * pages; layout and setup are left to subclasses.
 */
package com.bridenor.shoppingguide.ui.activity.base;

import android.support.v7.app.AppCompatActivity;

import com.bridenor.shoppingguide.ui.widget.dialog.global.popup.SearchProDialogs;

/**
 * 首页（底部导航）页面的基类
 */
public abstract class BaseIndexActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        if (!AppActivityManager.getInstance().isExcluded(this)) {
            SearchProDialogs.showSearchDialog(this);
        }
    }
}
