/*
 * Loads the half-price rounds from half/round-list and builds the tabbed pager: one
 * HalfFareNewGoodsListFragment per round, titled with the round's display text, opening on the
 * round flagged as current. While loading, the error layout is hidden and the loading layout
 * shown. A failed status, an empty or missing list, or a network error shows the error layout,
 * whose button calls loadRounds again.
 */
package com.bridenor.shoppingguide.page.mrbj.presenter;

import android.support.v4.app.Fragment;
import android.view.View;

import com.bridenor.shoppingguide.adapter.TabFragmentAdapter;
import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.model.RushBuyRoundBean;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.halfprice.HalfFareHostView;
import com.bridenor.shoppingguide.page.halfprice.HalfFareNewGoodsListFragment;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_net.util.ParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 每日半价：请求轮次（接口 half/round-list），每轮一页商品列表，Tab 标题为轮次，打开时选中进行中的一轮。
 */
public class HalfFareAcPresenterImpl {
    private HalfFareHostView view;

    public HalfFareAcPresenterImpl(HalfFareHostView view) {
        this.view = view;
    }

    public void loadRounds() {
        // Clears a previous error before each attempt, including retries.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("r", "half/round-list");
        ApiClient.create("http://mapi.catalog.example/").getRushBuyRounds(ParamsUtil.buildParams(params, view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<List<RushBuyRoundBean>>>() {
                    @Override
                    public void accept(BaseResult<List<RushBuyRoundBean>> response) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // An empty round list is handled as a failure, since there would be no tab
                        // to show.
                        if (response.getStatus() == ApiCode.SUCCESS && response.getData() != null && !response.getData().isEmpty()) {
                            showRounds(response.getData());
                        } else {
                            showErrorReload();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("HalfFareAcPresenterImpl--rounds--HTTP_ERROR->" + throwable.toString());
                        view.getLoadingLayout().setVisibility(View.GONE);
                        showErrorReload();
                    }
                });
    }

    private void showRounds(List<RushBuyRoundBean> rounds) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Defaults to the first tab when no round is flagged; if several rounds are flagged, the
        // last one wins.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).getIs_current() == 1) {
                current = i;
            }
            // Each fragment gets its round, its position and a fixed page label.
            fragments.add(HalfFareNewGoodsListFragment.newInstance(rounds.get(i), i, "每日半价"));
            titles.add(rounds.get(i).getRound_show());
        }
        // The activity's fragment manager holds the round pages.
        view.getViewPager().setAdapter(new TabFragmentAdapter(view.getBaseActivity().getSupportFragmentManager(), fragments, titles));
        view.getTabLayout().setViewPager(view.getViewPager());
        // Jumps without animation, e.g. rounds flagged 0, 1, 0 open on the second tab.
        view.getViewPager().setCurrentItem(current, false);
    }

    private void showErrorReload() {
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // The retry calls loadRounds again, which shows the loading layout.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRounds();
            }
        });
    }
}
