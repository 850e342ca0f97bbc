/*
 * Fills the rush-buy tab. initTabs requests the round list, and on success showRounds builds one
 * list fragment per round. It puts each fragment and its title into the shared fragments and
 * titles lists that the pager adapter reads, then links a horizontal indicator to the pager in
 * both directions. A non-success status, empty data or a network error all go to showErrorReload,
 * whose reload button calls initTabs again. The adapter is attached before the request returns, so
 * rounds appear only after the lists are filled and notifyDataSetChanged runs.
 */
package com.bridenor.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bridenor.shoppingguide.adapter.TabFragmentAdapter;
import com.bridenor.shoppingguide.model.RushBuyRoundBean;
import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.bridenor.shoppingguide.page.index.ddq.IndexDdqView;
import com.bridenor.shoppingguide.page.index.ddq.adapter.RecDdqIndicatorAdapter;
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
 * 咚咚抢 Tab：请求轮次，每轮一页商品列表，指示器与分页联动
 */
public class IndexDdqPresenterImpl implements DdqActivityPresenterContract {
    private IndexDdqView view;
    /**
     * Owned here and handed by reference to TabFragmentAdapter; fragments and titles stay
     * index-aligned, one pair per round, and must stay the same length.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void initTabs() {
        // 先设置空的分页适配器，请求未返回时再次显示不会重复请求
        if (view.getViewpager().getAdapter() == null) {
            // The adapter keeps references to the two lists, so rows added later show up after
            // notifyDataSetChanged without building a new adapter.
            view.getViewpager().setAdapter(new TabFragmentAdapter(view.getChildManager(), fragments, titles));
        }
        view.getLinearErrorReload().setVisibility(View.GONE);
        view.getLinearLoading().setVisibility(View.VISIBLE);
        // Only the route parameter r is set here; ParamsUtil.buildParams completes the request
        // parameters using the host activity.
        Map<String, String> params = new HashMap<>();
        params.put("r", "ddq/rounds");
        ApiClient.create("http://mapi.guide.example/").getRushBuyRounds(ParamsUtil.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<List<RushBuyRoundBean>>>() {
                    @Override
                    public void accept(BaseResult<List<RushBuyRoundBean>> response) {
                        // A success status alone is not enough: a null or empty round list also
                        // goes to the error panel, because showRounds needs at least one round to
                        // select.
                        if (response.getStatus() == ApiCode.SUCCESS && response.getData() != null && !response.getData().isEmpty()) {
                            showRounds(response.getData());
                        } else {
                            showErrorReload();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("IndexDdqPresenterImpl--rounds--HTTP_ERROR->" + throwable.toString());
                        showErrorReload();
                    }
                });
    }

    /**
     * 一轮的商品列表页
     */
    protected Fragment createListFragment(RushBuyRoundBean roundBean, int index) {
        return IndexDdqNewListFragment.newInstance(roundBean, index);
    }

    private void showRounds(List<RushBuyRoundBean> rounds) {
        // A null loading view means the page's views are gone, so nothing is touched after the
        // page is destroyed.
        if (view.getLinearLoading() == null) {
            return;//页面已销毁（视图已解绑）
        }
        // With no round flagged is_current 1, index 0 is selected; with several flagged, the last
        // wins, e.g. flags [0,1,1] select index 2.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).getIs_current() == 1) {
                current = i;
            }
            fragments.add(createListFragment(rounds.get(i), i));
            titles.add(rounds.get(i).getRound_show());
        }
        view.getViewpager().getAdapter().notifyDataSetChanged();
        final RecDdqIndicatorAdapter indicatorAdapter = new RecDdqIndicatorAdapter(rounds);
        indicatorAdapter.setSelected(current);
        // Indicator taps move the pager, and the page listener below moves the indicator back, so
        // the two stay in step whichever one the user touches.
        indicatorAdapter.setOnItemClickListener(new RecDdqIndicatorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                view.getViewpager().setCurrentItem(position);
            }
        });
        view.getRecIndicator().setAdapter(indicatorAdapter);
        view.getRecIndicator().scrollToPosition(current);
        view.getViewpager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorAdapter.setSelected(position);
                view.getRecIndicator().smoothScrollToPosition(position);
            }
        });
        // Jumps to the current round without animation once the adapter already holds every page.
        view.getViewpager().setCurrentItem(current, false);
        view.getLinearLoading().setVisibility(View.GONE);
    }

    private void showErrorReload() {
        if (view.getLinearLoading() == null) {
            return;
        }
        view.getLinearLoading().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        // setOnClickListener replaces any earlier listener, so one tap starts exactly one new
        // initTabs.
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTabs();
            }
        });
    }
}
