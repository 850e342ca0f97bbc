/*
 * Lifecycle shell for tab fragments. onCreateView calls initPresenter, lets the subclass inflate
 * rootView and binds it, and onViewCreated calls initViews. Visibility changes from
 * setUserVisibleHint or onResume call lazyLoad and then onVisible, or call onInvisible when
 * hidden. isPrepared and isDataLoaded are not touched here; subclasses manage them.
 */
package com.bridenor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 首页各Tab的基类：填充视图后绑定，可见时懒加载
 */
public abstract class BaseChildFragment extends Fragment {
    protected View rootView;
    /**
     * Static, so one value is shared by every instance of every subclass; it holds the activity of
     * whichever fragment attached or resumed last.
     */
    protected static Activity activity;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    protected boolean isDataLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        // inflateLayout must assign rootView, because it is bound and returned right after.
        inflateLayout(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * 显示中的Tab每次回到前台（含第一次）都按可见处理，例如从它打开的登录页返回后刷新；
     * activity 指回前台的页面（收藏页也承载收藏Tab）
     */
    @Override
    public void onResume() {
        super.onResume();
        activity = getActivity();
        if (getUserVisibleHint()) {
            isVisibleToUser = true;
            lazyLoad();
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // If the hint arrives before the view exists, only the flag is stored; the visible case is
        // then handled by onResume.
        if (getView() != null) {
            if (isVisibleToUser) {
                lazyLoad();
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initViews() {
    }

    public void initPresenter() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    public abstract void onNewIntent(Intent intent);
}
