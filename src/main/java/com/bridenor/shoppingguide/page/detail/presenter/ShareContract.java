package com.bridenor.shoppingguide.page.detail.presenter;

/**
 * Goods detail actions used by a view: load, share, more menu and the page lifecycle.
 */
public interface ShareContract {

    void loadData();

    void onShareClick();

    void onMoreClick();

    void onResume();

    void onPause();

}
