/*
 * Lifecycle hooks that a personal center view forwards to its presenter.
 */
package com.bridenor.shoppingguide.page.index.personal.presenter;

/**
 * 个人中心 Presenter 的生命周期回调
 */
public interface BasePresenter {
    void onViewCreated();

    void onStart();

    void onPause();

    void onResume();
}
