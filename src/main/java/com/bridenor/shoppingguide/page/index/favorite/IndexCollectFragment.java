/*
 * Shows the signed-in user's favorites list. Its views are bound with ButterKnife and handed to a
 * CollectPresenter through the CollectView getters, so the presenter, not this class, fills and
 * toggles them. The presenter is built in initPresenter and must exist before initViews calls its
 * init. lazyLoad loads with code 70002 the first time and 70001 afterwards, and pull-to-refresh
 * also loads with 70001. When the page becomes visible it opens the login screen at most once if
 * the user is not logged in, and it records a page view every time.
 */
package com.bridenor.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.favorite.CollectGoodsListActivity;
import com.bridenor.shoppingguide.page.favorite.CollectView;
import com.bridenor.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.bridenor.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.bridenor.shoppingguide.page.personal.login.UserLoginActivity;
import com.bridenor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.common.LoginUtil;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;
import com.bridenor.shoppingguide.util.stat.PageTracker;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 我的收藏
 */

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, CollectView {

    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;


    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;

    protected CompositeDisposable disposables;

    private LinearLayout linearTopBase;
    /**
     * Starts as a placeholder and is replaced by an empty string in initViews before it is shown.
     */
    private String title = "Title";
    private CollectPresenter presenter;
    /**
     * Becomes true after the first check in checkLogin whether or not the user was logged in, so
     * the login screen opens automatically at most once per fragment instance.
     */
    private boolean loginChecked = false;
    /**
     * Picks the load code in lazyLoad; it is cleared only after a loadData call returns without
     * throwing.
     */
    private boolean isFirstLoad = true;

    /*收藏-管理部分*/
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    /*收藏-失效部分*/
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    /*收藏-全部部分*/
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    /*收藏-删除部分*/
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    /*用户未登录部分*/
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;

    /*悬浮按钮部分*/
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;


    /**
     * 检查登录状态
     */
    private void checkLogin() {
        // Both branches set loginChecked, so every later call skips the check even if the user
        // came back without logging in.
        if (!loginChecked) {
            if (!LoginUtil.isLogin(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * @param tag 参数传递
     * @return Fragment页面
     */
    public static IndexCollectFragment newInstance(String tag) {
        // Passing data through the arguments Bundle lets it survive when the system re-creates the
        // fragment, which constructor parameters would not.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each getter below hands the presenter one bound view; these are null before ButterKnife.bind
     * runs and again after ButterKnife.unbind in onDestroyView.
     */
    @Override
    public CheckBox getCollectAllCheckBox() {
        return this.checkbox_collect_all;
    }

    @Override
    public TextView getCollectAllRemindText() {
        return this.tv_collect_all_remind;
    }

    @Override
    public TextView getCollectManageText() {
        return this.tv_collect_manage;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return this.linear_invalid_base;
    }

    @Override
    public RecyclerView getGoodsListView() {
        return this.recyclerGoodsList;
    }

    @Override
    public TextView getCollectAllBracket1Text() {
        return this.tv_collect_all_bracket1;
    }

    @Override
    public TextView getCollectAllNumText() {
        return this.tv_collect_all_num;
    }

    @Override
    public TextView getCollectAllBracket2Text() {
        return this.tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return this.linear_collect_delete;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return this.linearLoading;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return this.mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return this.linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return this.btnErrorReload;
    }

    @Override
    public TextView getLoadingMessageText() {
        return this.tvLoadingMessage;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return this.linear_not_login;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view the base class returned, so the @Bind fields can only be used
        // after this point.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }


    @Override
    protected void initViews() {
        // Until this flag is set, lazyLoad does nothing, so no load starts before the listeners
        // are wired and the presenter is initialised.
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        btn_to_login.setOnClickListener(this);
        tvNetErrorGoNetSetting.setOnClickListener(this);
        linearRightBack.setOnClickListener(this);
        // 在“我的收藏”页面中显示返回
        if (getActivity() instanceof CollectGoodsListActivity) {
            linearRightBack.setVisibility(View.VISIBLE);
        }
        // 设置标题
        title = "";
        tvGoodsListTitle.setText(title);
        // Needs presenter to be non-null already, so initPresenter must run before initViews.
        this.presenter.init();
    }

    @Override
    public void initPresenter() {
        this.presenter = new CollectPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared) {
            try {
                // The first successful call passes 70002 and clears isFirstLoad, and every later
                // call passes 70001; if loadData throws, the flag stays true and the next call
                // uses 70002 again.
                this.presenter.loadData(isFirstLoad ? 70002 : 70001);
                isFirstLoad = false;
            } catch (Exception e) {
                // The exception is logged and swallowed, so the view stays in whatever state the
                // presenter left it.
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }

        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        // A new container is created on each inflation.
        this.disposables = new CompositeDisposable();
        this.linearTopBase = rootView.findViewById(R.id.index_collect_top_base);
        // Pads the top bar by the status bar height so its content starts below the status bar;
        // for example, a 24 px bar gives 24 px of top padding.
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        this.linearTopBase.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Acts only when the inherited visibility flag is set, so visibility callbacks that arrive
        // while the page is hidden do nothing.
        if (isVisibleToUser) {


            LogUtil.info("IndexPersonalFragment-onVisible->");
            // 检查登录状态
            checkLogin();
            // 页面浏览信息
            PageTracker.trackPage(getContext(), "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Only logs; leaving the page does not cancel loads or change any state.
        if (isVisibleToUser) {
            LogUtil.info("IndexPersonalFragment-onInvisible->");

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base teardown, which resets the bound fields; a presenter callback
        // that arrives later would get null from the getters.
        ButterKnife.unbind(this);
    }


    @Override
    public void onRefresh() {
        // Refresh always uses 70001 and leaves isFirstLoad unchanged, even if lazyLoad has not run
        // yet.
        presenter.loadData(70001);
    }

    @Override
    public Activity getHostActivity() {
        // getActivity returns null while the fragment is not attached, so callers of this method
        // can receive null.
        return this.getActivity();
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return this.linear_collect_manage;
    }

    @Override
    public void onClick(View view) {
        // Only the three views given this listener in initViews can reach this switch; any other
        // id falls through and is ignored. Unlike checkLogin, the login button opens the login
        // screen on every tap.
        switch (view.getId()) {
            case R.id.btn_to_login:
                startActivity(new Intent(getActivity(), UserLoginActivity.class));
                break;
            case R.id.tv_net_error_go_net_setting:
                NetSettingNavigator.openNetSetting(getActivity());
                break;
            case R.id.linear_left_back:
                // Finishes the whole host activity, not just this fragment; the control is only
                // visible when initViews showed it for CollectGoodsListActivity or the layout
                // shows it.
                getActivity().finish();
                break;
        }
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return this.linear_invalid_cbx;
    }

    @Override
    public CheckBox getCollectInvalidCheckBox() {
        return this.checkbox_collect_invalid;
    }

    @Override
    public TextView getInvalidRemindText() {
        return this.tv_collect_invalid_remind;
    }

    @Override
    public TextView getInvalidBracket1Text() {
        return this.tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidNumText() {
        return this.tv_collect_invalid_num;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.info("IndexPersonalFragment-onResume->");
    }

    @Override
    public TextView getInvalidBracket2Text() {
        return this.tv_collect_invalid_bracket2;
    }


    @Override
    public void onPause() {
        super.onPause();
        if (isVisibleToUser) {

        }
        LogUtil.info("IndexPersonalFragment-onPause->");
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return this.linear_all_base;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return this.linear_all_cbx;
    }

}
