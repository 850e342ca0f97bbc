/*
 * Runs the search result list on the shared 9.9 list base. The constructor passes the activity's
 * list, loading, error, refresh and floating-button views to initList. search stores the keyword
 * and starts a request, and buildParams reads the stored keyword to build that request.
 */
package com.bridenor.shoppingguide.page.search.presenter;

import android.app.Activity;

import com.bridenor.shoppingguide.page.index.nine.presenter.BaseNineGoodsListPresenter;
import com.dataoke.shoppingguide.app764635.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索结果：接口 search/goods-list（关键词 keyword）；分页、浮动按钮、加载中和出错同9.9包邮列表
 */
public class SearchPresenter extends BaseNineGoodsListPresenter {
    private String keyword;

    public SearchPresenter(Activity activity, String eventRoute) {
        // Needs the search layout already set on the activity, or these lookups find no views.
        initList(activity, activity.findViewById(R.id.swipe_target), eventRoute, null,
                activity.findViewById(R.id.linear_loading), activity.findViewById(R.id.linear_net_error_reload),
                activity.findViewById(R.id.btn_net_error_reload), activity.findViewById(R.id.swipeToLoadLayout),
                activity.findViewById(R.id.relative_float_btn), activity.findViewById(R.id.linear_float_btn_num),
                activity.findViewById(R.id.tv_float_btn_num_current), activity.findViewById(R.id.tv_float_btn_num_total),
                activity.findViewById(R.id.linear_float_btn_to_top));
    }

    public void search(String keyword) {
        // The keyword is stored before requesting because buildParams reads this field, not an
        // argument.
        this.keyword = keyword;
        requestGoodsList(70002);
    }

    @Override
    protected Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("r", "search/goods-list");
        // The field is null before the first search.
        params.put("keyword", keyword);
        return params;
    }
}
