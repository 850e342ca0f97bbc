/*
 * Declares a single teardown callback, onDestroy, and no other presenter methods.
 */
package com.bridenor.shoppingguide.page.index.home.presenter;

/**
 * 首页精选页的Presenter
 */
public interface HomePickContract {

    void onDestroy();
}
