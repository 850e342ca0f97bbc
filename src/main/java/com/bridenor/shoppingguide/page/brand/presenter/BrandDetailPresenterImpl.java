/*
 * Drives the brand detail page in two steps. loadData() reads the brand id from the intent and
 * wires up the list, adapter, title fade and retry button. loadData(int) then fetches the detail
 * and hands the brand and its goods to the adapter. Requests run on an io thread and replies
 * arrive on the main thread; each subscription joins disposables, so destroy cancels any still
 * pending. hasData records whether the list has ever been filled, and that decides how errors are
 * shown.
 */
package com.bridenor.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.brand.BrandDetailView;
import com.bridenor.shoppingguide.page.brand.adapter.RecBrandDetailAdapter;
import com.bridenor.shoppingguide.page.brand.bean.BrandDetailData;
import com.bridenor.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_net.util.ParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 品牌详情：品牌头部 + 品牌商品；下滑时渐显第二个标题栏
 */
public class BrandDetailPresenterImpl implements BrandDetailPresenter {
    private BrandDetailView view;
    private RecBrandDetailAdapter adapter;
    private String brandId;
    /**
     * Set by the first good reply and never cleared.
     */
    private boolean hasData;
    /**
     * After dispose, any subscription added here is disposed at once, so loadData(int) after
     * destroy delivers no reply.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public BrandDetailPresenterImpl(BrandDetailView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        IntentDataBean intentBean = (IntentDataBean) view.getBaseActivity().getIntent().getSerializableExtra("intentBean");
        // With no intentBean the id is empty, and that empty id is still sent as the id parameter.
        brandId = intentBean == null ? "" : intentBean.getUrl();
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(view.getBaseActivity()));
        adapter = new RecBrandDetailAdapter(view.getBaseActivity());
        view.getRecyclerView().setAdapter(adapter);
        // The second title bar starts fully transparent; the scroll listener below fades it in.
        view.getTitleLayout().setAlpha(0);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int y = recyclerView.computeVerticalScrollOffset();
                // Opacity follows the vertical scroll offset clamped to 0..600. An offset of 150
                // gives 0.25, and anything from 600 up gives 1.
                view.getTitleLayout().setAlpha(Math.min(Math.max(y, 0), 600) / 600f);
            }
        });
        view.getErrorButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getErrorLayout().setVisibility(View.GONE);
                // Retry uses the first-load code, so the loading layout shows again.
                loadData(70004);
            }
        });
    }

    @Override
    public void loadData(int type) {
        // Only the first-load code 70004 shows the loading layout; any other code, such as 70001,
        // leaves it as it is.
        if (type == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("r", "brand/brand-detail");
        params.put("id", brandId);
        disposables.add(ApiClient.create("http://mapi.catalog.example/").getBrandDetail(ParamsUtil.buildParams(params, view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<BrandDetailData>>() {
                    @Override
                    public void accept(BaseResult<BrandDetailData> response) {
                        // A missing brand counts as failure even when goods are present, because
                        // the adapter shows no rows without a brand. A null goods list is replaced
                        // by an empty one.
                        if (response.getStatus() == ApiCode.SUCCESS && response.getData() != null && response.getData().getBrand() != null) {
                            view.getLoadingLayout().setVisibility(View.GONE);
                            // Both indicators are cleared here, whichever code started the load.
                            view.getSwipeLayout().setRefreshing(false);
                            hasData = true;
                            BrandDetailData data = response.getData();
                            adapter.setData(data.getBrand(), data.getList() == null ? new ArrayList<StoreGoodsBean>() : data.getList());
                        } else {
                            showError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("BrandDetailPresenterImpl--detail--HTTP_ERROR->" + throwable.toString());
                        showError();
                    }
                }));
    }

    /**
     * 已有数据时保留列表，没有数据时显示出错重试
     */
    private void showError() {
        // Passes the current hasData to the static helper in BrandListPresenterImpl together with
        // the three layouts.
        BrandListPresenterImpl.showError(view.getLoadingLayout(), view.getSwipeLayout(), view.getErrorLayout(), hasData);
    }

    @Override
    public void destroy() {
        // Cancels every request started by loadData(int). The adapter and listeners stay in place.
        disposables.dispose();
    }
}
