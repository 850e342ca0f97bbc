/*
 * On every resume, unless AppActivityManager excludes the page, it asks SearchProDialogs to show
 * its dialog. On destroy it disposes the shared subscriptions before unbinding the views.
 */
package com.bridenor.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bridenor.shoppingguide.ui.widget.dialog.global.popup.SearchProDialogs;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 页面基类：设置布局并绑定View，保存Intent和网络请求的订阅，然后依次调用
 * initTag → initPresenter → initView → loadData
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate before any hook runs, so subclasses can read it from initTag onward.
     */
    protected Intent intent;
    /**
     * 页面的网络请求订阅，页面销毁时取消
     */
    protected CompositeDisposable disposables;
    protected String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        intent = getIntent();
        // Created before the hooks so that initPresenter and loadData can add subscriptions to it.
        disposables = new CompositeDisposable();
        initTag();
        initPresenter();
        initView(savedInstanceState);
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!AppActivityManager.getInstance().isExcluded(this)) {
            SearchProDialogs.showSearchDialog(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposed first, so pending requests stop delivering results before views are unbound.
        disposables.dispose();
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    protected void initTag() {
    }

    protected void loadData() {
    }
}
