/*
 * Shows a points store as a two-column grid. The header carries the user's integral from
 * PointInfoPrefs, or "0" when nothing is saved. Goods are fetched twenty per page with route
 * integral/get-mall-goods and appended to RecPointStoreAdapter. The scroll listener and loadGoods
 * share page and canLoadMore. canLoadMore is false while a request is pending, and only a full
 * reply turns it back on, so a short page ends paging.
 */
package com.bridenor.shoppingguide.page.point;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.point.adapter.RecPointStoreAdapter;
import com.bridenor.shoppingguide.page.point.bean.PointStoreTopBean;
import com.bridenor.shoppingguide.ui.activity.base.BaseActivity;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.dataoke.shoppingguide.app764635.R;
import com.dtk.lib_base.entity.PointInfoBean;
import com.dtk.lib_base.prefs.PointInfoPrefs;
import com.dtk.lib_net.util.ParamsUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 积分商城：顶部为个人中心最近一次取到的用户积分，下面是 integral/get-mall-goods 的商品，分页，滑到底部加载下一页
 */
public class PointStoreActivity extends BaseActivity {

    private static final int PAGE_SIZE = 20;

    private RecPointStoreAdapter storeAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Number of the last page that loaded successfully; it starts at 0 and changes only in a
     * successful reply.
     */
    private int page;
    /**
     * Blocks duplicate requests. It starts false, is cleared before each next-page request, and is
     * set again from the size of the reply.
     */
    private boolean canLoadMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_list;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("积分商城");
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        PointInfoBean pointInfo = PointInfoPrefs.get(this);
        storeAdapter = new RecPointStoreAdapter(this, new PointStoreTopBean(pointInfo == null ? "0" : pointInfo.getUserIntegral()));
        layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Goods rows take one of the two spans, and the header, empty and footer rows take
                // both, which gives two goods per line.
                return storeAdapter.getItemViewType(position) == RecPointStoreAdapter.TYPE_GOODS ? 1 : 2;
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_point_list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(storeAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires when the last item, the footer, comes into view. With 20 goods there are
                // 23 items, so the check waits for position 22.
                if (canLoadMore && layoutManager.findLastVisibleItemPosition() == storeAdapter.getItemCount() - 1) {
                    canLoadMore = false;
                    loadGoods(page + 1);
                }
            }
        });
        loadGoods(1);
    }

    private void loadGoods(final int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("r", "integral/get-mall-goods");
        params.put("page", "" + pageNo);
        params.put("pageSize", "" + PAGE_SIZE);
        disposables.add(ApiClient.create("https://mapi.guide-api.example/")
                .getPointStoreGoods(ParamsUtil.buildParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getStatus() == ApiCode.SUCCESS && result.getData() != null) {
                        page = pageNo;
                        // Only a full page of 20 keeps paging on; a reply of 13 items marks the
                        // end. A failed reply leaves this false, so no further page is requested.
                        canLoadMore = result.getData().size() == PAGE_SIZE;
                        storeAdapter.appendGoods(result.getData());
                    }
                }, throwable -> LogUtil.log("PointStoreActivity--loadGoods-onError->" + throwable)));
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
