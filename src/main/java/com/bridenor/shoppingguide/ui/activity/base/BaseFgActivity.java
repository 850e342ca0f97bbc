/*
 * Like BaseActivity but without a subscription container. onCreate sets and binds the layout and
 * stores the intent before the hooks run. onResume shows the clipboard search dialog except on
 * pages AppActivityManager excludes. onClick is an empty default, so only subclasses that register
 * clicks need to override it.
 */
package com.bridenor.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bridenor.shoppingguide.ui.widget.dialog.global.popup.SearchProDialogs;

import butterknife.ButterKnife;

/**
 * 带Fragment分页的页面基类：设置布局后绑定视图，再依次创建数据请求者、初始化视图、监听和数据
 */
public abstract class BaseFgActivity extends AppCompatActivity implements View.OnClickListener {
    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // The intent is stored before initPresenter, so every hook can read it.
        intent = getIntent();
        initPresenter();
        initView(savedInstanceState);
        initListener();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!AppActivityManager.getInstance().isExcluded(this)) {
            SearchProDialogs.showSearchDialog(this);
        }
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    protected void initListener() {
    }

    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }
}
