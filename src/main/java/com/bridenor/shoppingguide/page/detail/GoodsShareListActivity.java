/*
 * Shows share statistics, a paged list of share records and a copyable share text, using two
 * presenters that initPresenter() attaches to this activity. loadData() hides the error layout and
 * starts three requests, each answered through one of the show callbacks. The records live in the
 * history presenter's list, and the ArrayAdapter wraps that same list. showHistory() therefore
 * changes it in place and then notifies the adapter. Paging depends on page and hasMore together.
 * loadHistory() records the requested page and clears hasMore, and reaching the bottom asks for
 * page + 1 only after the last page returned records. Requests join the activity's disposables
 * through getLifecycleProvider().
 */
package com.bridenor.shoppingguide.page.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bridenor.shoppingguide.page.detail.contract.ShareHistoryContract;
import com.bridenor.shoppingguide.page.detail.contract.ShareTextContract;
import com.bridenor.shoppingguide.page.detail.presenter.ShareHistoryPresenter;
import com.bridenor.shoppingguide.page.detail.presenter.ShareTextPresenter;
import com.bridenor.shoppingguide.storage.prefs.ClipboardPrefs;
import com.bridenor.shoppingguide.ui.activity.base.BaseActivity;
import com.bridenor.shoppingguide.ui.widget.toast.ToastUtil;
import com.bridenor.shoppingguide.util.common.ClipboardUtil;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;
import com.dataoke.shoppingguide.app764635.R;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 分享记录：顶部分享统计，下面分页的分享记录（滑到底部加载下一页），底部可复制的分享文案模板
 */
public class GoodsShareListActivity extends BaseActivity implements ShareHistoryContract.ShareHistoryView, ShareTextContract.ShareTextView {

    private ShareHistoryPresenter historyPresenter;
    private ShareTextPresenter textPresenter;
    private ArrayAdapter<String> shareAdapter;
    private TextView tvStatistics;
    private TextView tvShareText;
    private View linearLoading;
    private View linearErrorReload;
    /**
     * 最后请求的分享记录页；这一页有记录时，滑到底部再加载下一页
     */
    private int page;
    /**
     * True only after the latest page returned at least one record. Each request clears it, so the
     * repeated onScroll calls at the bottom cannot ask for the same page twice.
     */
    private boolean hasMore;

    public static Intent newIntent(Context context) {
        return new Intent(context, GoodsShareListActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_share_list;
    }

    @Override
    public void initPresenter() {
        historyPresenter = new ShareHistoryPresenter();
        historyPresenter.attachView(this);
        textPresenter = new ShareTextPresenter();
        textPresenter.attachView(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvStatistics = findViewById(R.id.tv_share_statistics);
        tvShareText = findViewById(R.id.tv_share_text);
        linearLoading = findViewById(R.id.linear_loading);
        linearErrorReload = findViewById(R.id.linear_net_error_reload);
        // The adapter reads the presenter's list directly, so every change to that list must be
        // followed by notifyDataSetChanged().
        shareAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, historyPresenter.getShareList());
        ListView listView = findViewById(R.id.list_share_history);
        listView.setAdapter(shareAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll fires often, not only when the user reaches the end. For example, 20
                // rows with the first visible at 12 and 8 visible gives 12 + 8 = 20, so the next
                // page is requested. An empty list also gives 0 + 0 = 0, but hasMore is false
                // then.
                if (hasMore && firstVisibleItem + visibleItemCount == totalItemCount) {
                    loadHistory(page + 1);
                }
            }
        });
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_share_text_copy).setOnClickListener(this);
        findViewById(R.id.btn_net_error_reload).setOnClickListener(this);
        findViewById(R.id.tv_net_error_go_net_setting).setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        linearErrorReload.setVisibility(View.GONE);
        // Loading restarts from page 1, so the reply replaces the old records instead of adding to
        // them.
        loadHistory(1);
        historyPresenter.loadShareStatistics(this);
        textPresenter.loadShareText(this);
    }

    private void loadHistory(int pager) {
        hasMore = false;
        // page is set before the request, so showLoading and showHistory check the page being
        // requested, not the last page that arrived.
        page = pager;
        historyPresenter.loadShareHistory(this, "", "", pager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.btn_net_error_reload:
                loadData();
                break;
            case R.id.tv_net_error_go_net_setting:
                NetSettingNavigator.openNetSetting(this);
                break;
            case R.id.btn_share_text_copy:
                // 同商品分享页复制口令：以读回的剪贴板判断成败，并记下应用自己复制的文字
                ClipboardUtil.setText(tvShareText.getText().toString());
                String text = ClipboardUtil.getText();
                // An empty read-back counts as failure, and only a non-empty text is saved.
                if (!TextUtils.isEmpty(text)) {
                    ToastUtil.show("复制文案成功");
                    ClipboardPrefs.save(text);
                } else {
                    ToastUtil.show("复制文案失败");
                }
                break;
        }
    }

    /**
     * 只有第一页（首次加载、重新加载）盖上加载中
     */
    @Override
    public void showLoading(String message) {
        if (page == 1) {
            linearLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求加入页面的订阅，页面销毁时一并取消
     */
    @Override
    public <T> ObservableTransformer<T, T> getLifecycleProvider() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
            }
        };
    }

    @Override
    public void showStatistics(ShareGoodsStatitasRespionse statistics) {
        tvStatistics.setText("累计分享" + statistics.getShare_num() + "次，获得" + statistics.getIntegral() + "积分");
    }

    @Override
    public void showHistory(ShareHistoryListResponse history) {
        linearLoading.setVisibility(View.GONE);
        // Page 1 replaces the records and later pages are appended. Each row is the title and the
        // share time on two lines.
        if (page == 1) {
            historyPresenter.getShareList().clear();
        }
        for (ShareHistoryListResponse.ShareHistoryBean bean : history.getList()) {
            historyPresenter.getShareList().add(bean.getTitle() + "\n" + bean.getShare_time());
        }
        // An empty page stops paging until loadData() runs again.
        hasMore = !history.getList().isEmpty();
        shareAdapter.notifyDataSetChanged();
    }

    @Override
    public void showShareText(String text) {
        tvShareText.setText(historyPresenter.convertText(text));
    }

    @Override
    public void showMessage(String message) {
        linearLoading.setVisibility(View.GONE);
        ToastUtil.show(message);
    }

    @Override
    public void showError(Throwable throwable) {
        linearLoading.setVisibility(View.GONE);
        // The error layout is shown for a failure on any page, including a later page while
        // records are already listed.
        linearErrorReload.setVisibility(View.VISIBLE);
    }
}
