/*
 * Shows a store's goods list with pull-to-refresh, a title taken from the launch Intent, floating
 * count and back-to-top buttons, and error and loading layouts. The inherited intent supplies the
 * extras: intent_tag becomes the activity tag and intent_title becomes the title. Views are bound
 * into the annotated fields, and the activity passes itself to StoreGoodsListPresenter as a
 * GoodsListView. A first load calls init and then start(70002), but only while the list has no
 * adapter. Pull-to-refresh calls start(70001) on the same presenter without calling init.
 */
package com.bridenor.shoppingguide.page.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.detail.presenter.ShareStarter;
import com.bridenor.shoppingguide.page.detail.presenter.StoreGoodsListPresenter;
import com.bridenor.shoppingguide.ui.activity.base.BaseActivity;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;

public class StoreGoodsListActivity
        extends BaseActivity
        implements OnRefreshListener, GoodsListView {

    /**
     * initView overwrites this with the intent_title extra, so the default shows only if initView
     * never runs.
     */
    private String title = "Title";

    /**
     * Binding fields are package-private because StoreGoodsListActivity$$ViewBinder assigns them
     * directly and later nulls them.
     */
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    /**
     * Declared as ShareStarter but assigned a StoreGoodsListPresenter in initPresenter. It stays
     * null until then, and both onRefresh and loadData call methods on it.
     */
    private ShareStarter presenter;

    @Override
    protected void initTag() {
        // When the extra is missing, string concatenation gives "_null", not an exception.
        tag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");
        // Pulling to refresh calls onRefresh on this activity.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Back-layout taps go to this activity's onClick, which finishes the page when the id is
        // linear_left_back.
        linearRightBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
        bindNetSettingClick();
    }

    public void bindNetSettingClick() {
        // Uses an anonymous listener rather than the shared onClick, handing the activity itself
        // to NetSettingNavigator.openNetSetting.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingNavigator.openNetSetting(StoreGoodsListActivity.this);
            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Intent getPageIntent() {
        // Returns the inherited intent field, the same one initTag and initView read their extras
        // from.
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrentText() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotalText() {
        return tvFloatBtnNumTotal;
    }

    /**
     * Pull-to-refresh reuses the existing presenter; unlike loadData it does not call init
     * first.
     */
    @Override
    public void onRefresh() {
        // request code used for pull-to-refresh
        presenter.start(70001);
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail_store_goods_list;
    }

    @Override
    public void initPresenter() {
        // The activity passes itself, so the presenter sees the page only through the
        // GoodsListView getters.
        presenter = new StoreGoodsListPresenter(this);
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {
        // Only the back layout's id is handled; any other view that routes clicks here falls to
        // default and nothing happens.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {
        // only load once, while the list has no adapter yet
        if (recyclerGoodsList.getAdapter() == null) {
            // init runs before the first start with request code 70002. The adapter check stops a
            // later loadData from calling init again once the list has an adapter; if no adapter
            // is ever attached, each call repeats both steps.
            presenter.init();
            presenter.start(70002);
        }
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingMessageText() {
        return tvLoadingMessage;
    }

}
