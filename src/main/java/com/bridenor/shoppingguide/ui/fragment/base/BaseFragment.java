/*
 * Lifecycle shell for list fragments. onCreateView calls initPresenter, lets the subclass inflate
 * rootView and binds it. onViewCreated runs initEvents and calls onVisible if the fragment is
 * already visible. Later hint changes call lazyLoad and then onVisible when shown, or onInvisible
 * when hidden.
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
 * 列表页/分页的基类：填充视图后绑定；子类在 initEvents 里标记 isPrepared 并调用 lazyLoad，
 * 之后每次变为可见时再调用 lazyLoad
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected Activity activity;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    /**
     * Subclasses can check this in onVisible to tell the first showing from later ones; it is
     * cleared right after the first onVisible returns.
     */
    protected boolean isFirstVisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        // createFragmentView must assign rootView before it is bound and returned.
        createFragmentView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvents();
        // This first-showing path does not call lazyLoad itself; it relies on initEvents.
        if (getUserVisibleHint()) {
            isVisibleToUser = true;
            showPage();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Hint changes that arrive before the view exists only record the flag, which
        // onViewCreated then reads through getUserVisibleHint.
        if (getView() != null) {
            if (isVisibleToUser) {
                lazyLoad();
                showPage();
            } else {
                onInvisible();
            }
        }
    }

    private void showPage() {
        onVisible();
        isFirstVisible = false;
    }

    protected abstract void createFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initEvents() {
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
