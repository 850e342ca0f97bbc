/*
 * Response data of nine/index: the top navigation items and the category tabs, which
 * NineIndexPresenterImpl turns into views.
 */
package com.bridenor.shoppingguide.page.index.nine.bean;

import java.util.List;

/**
 * 9.9包邮首页接口 nine/index 的数据：顶部导航和类目Tab
 */
public class NineIndexBean {
    private List<NineNavigationBean> navigation;
    private List<NineNewTabBean> tabs;

    public List<NineNavigationBean> getNavigation() {
        return navigation;
    }

    public List<NineNewTabBean> getTabs() {
        return tabs;
    }
}
