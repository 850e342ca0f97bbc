package com.bridenor.shoppingguide.page.index.aindex;

import android.support.v7.app.AppCompatActivity;

/**
 * 主页面（底部五个Tab）。此处只有首页精选下拉刷新时调用的两个方法，主页面本身由启动页的工作补全
 */
public class IndexActivity extends AppCompatActivity {

    /**
     * 首页精选下拉刷新：主页面重新请求弹窗
     */
    public void onHomePickRefresh() {
    }

    public void afterHomePickRefresh() {
    }
}
