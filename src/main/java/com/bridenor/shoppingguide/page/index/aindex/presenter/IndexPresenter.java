/*
 * Contract for the home screen presenter: it supplies the child fragment for each tab position,
 * runs startup requests and checks, and switches tabs by jump value.
 */
package com.bridenor.shoppingguide.page.index.aindex.presenter;

import com.bridenor.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * 首页（底部导航）Presenter
 */
public interface IndexPresenter {

    BaseChildFragment getFragment(int position);

    void init();

    void userVisit();

    void requestPageConfig();

    void handleLaunchIntent();

    void requestAdPopularize();

    void requestTimingPop();

    void checkAppUpdate();

    /**
     * 切换到跳转值为 jumpValue 的Tab
     */
    void selectTab(String jumpValue);
}
