package com.bridenor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.index.nine.presenter.NineNewListPresenter;
import com.bridenor.shoppingguide.page.index.nine.presenter.NineNewListPresenterImpl;
import com.bridenor.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.bridenor.shoppingguide.ui.fragment.base.BaseFragment;
import com.bridenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.bridenor.shoppingguide.util.stat.PageTracker;
import com.bridenor.shoppingguide.util.stat.event.key.EventTracker;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;

public class NineNewListFragment extends BaseFragment implements OnItemClickListener, NineNewListView {
	
	/**
	 * 商品列表
	 */
	@Bind(R.id.swipe_target)
	BetterRecyclerView   recyclerGoodsList;
	/**
	 * 滚动加载状态框
	 */
	@Bind(R.id.scroll_load_status_base)
	NestedScrollView     scrollLoadStatusBase;
	/**
	 * 网络加载错误，重新加载
	 */
	@Bind(R.id.linear_net_error_reload)
	LinearLayout         linearErrorReload;
	@Bind(R.id.tv_net_error_go_net_setting)
	TextView             tvNetErrorGoNetSetting;
	@Bind(R.id.btn_net_error_reload)
	Button               btnErrorReload;
	/**
	 * 加载中
	 */
	@Bind(R.id.linear_loading)
	LinearLayout         linearLoading;
	/**
	 * 数据空白视图
	 */
	@Bind(R.id.relative_empty_base)
	RelativeLayout       relativeEmptyBase;
	private NineNewTabBean       tabBean   = new NineNewTabBean();
	private NineNewListPresenter presenter;
	private String               title;
	private int                  tabId;
	private int                  pageIndex;
	private String               pageStatKey;
	
	public static int sVisibleState = 0;
	
	@Override
	public Activity getActivity() {
		return activity;
	}
	
	public static NineNewListFragment newInstance(NineNewTabBean tab, int index, String pageFromKey) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("page_obj", tab);
		bundle.putSerializable("page_index", index);
		bundle.putSerializable("page_from_stat", pageFromKey);
		NineNewListFragment fragment = new NineNewListFragment();
		fragment.g(bundle);
		return fragment;
	}
	
	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = super.createContentView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		return view;
	}
	
	@Override
	public void onItemClick(int position) {
	}
	
	@Override
	public void onAttachContext(Context context) {
		super.onAttachContext(context);
	}
	
	@Override
	public void onIntentReceived(Intent intent) {
	}
	
	@Override
	protected void prepareLazyLoad() {
		super.prepareLazyLoad();
		if (pageVisible) {
		
		}
	}
	
	@Override
	protected void lazyLoadData() {
		if (userVisible && viewPrepared) {
			presenter.setPageNum(1);
			// 列表尚未设置适配器时先初始化
			if (recyclerGoodsList.getAdapter() == null && activity != null) {
				presenter.initRecyclerView();
				presenter.requestGoodsList(70004);
			}
		}
	}
	
	@Override
	public void initPresenter() {
		presenter = new NineNewListPresenterImpl(this);
	}
	
	public void refreshData() {
		new NineNewListPresenterImpl(this).requestGoodsList(70001);
	}
	
	public void initNetSettingClick() {
		tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NetSettingNavigator.goNetSetting(o());
			}
		});
	}
	
	@Override
	public BetterRecyclerView getRecyclerGoodsList() {
		return recyclerGoodsList;
	}
	
	@Override
	public void restoreState(Bundle savedInstanceState) {
		super.restoreState(savedInstanceState);
	}
	
	@Override
	public NineNewTabBean getTabBean() {
		return tabBean;
	}
	
	@Override
	protected void initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_index_nine_new_list, container, false);
		tabBean = (NineNewTabBean) P_().getSerializable("page_obj");
		title = tabBean.getTitle();
		tabId = tabBean.getId();
		pageIndex = P_().getInt("page_index");
		pageStatKey = EventTracker.buildStatKey(false, P_().getString("page_from_stat"), pageIndex + 1 + "");
	}
	
	@Override
	protected void onFirstVisible() {
		viewPrepared = true;
		lazyLoadData();
		initNetSettingClick();
	}
	
	@Override
	protected void trackPageView() {
		super.trackPageView();
		if (pageVisible) {
			if (title == null) {
				tabBean = (NineNewTabBean) P_().getSerializable("page_obj");
				title = tabBean.getTitle();
				tabId = tabBean.getId();
				pageIndex = P_().getInt("page_index");
				pageStatKey = EventTracker.buildStatKey(false, P_().getString("page_from_stat"), pageIndex + 1 + "");
			}
			PageTracker.trackPageTitle(ae_(), title + "");
			PageTracker.trackTabView(ae_(), (this.pageIndex + 1) + "", "", title, tabId + "");
		}
	}
	
	@Override
	public String getPageStatKey() {
		return pageStatKey;
	}
	
	@Override
	public RelativeLayout getFloatBtnLayout() {
		return IndexNineNewFragment.getRelativeFloatBtn();
	}
	
	@Override
	public LinearLayout getFloatNumLayout() {
		return IndexNineNewFragment.getLinearFloatBtnNum();
	}
	
	@Override
	public LinearLayout getFloatToTopLayout() {
		return IndexNineNewFragment.getLinearFloatBtnToTop();
	}
	
	@Override
	public NestedScrollView getScrollLoadStatusBase() {
		return scrollLoadStatusBase;
	}
	
	@Override
	public LinearLayout getLinearErrorReload() {
		return linearErrorReload;
	}
	
	@Override
	public Button getBtnErrorReload() {
		return btnErrorReload;
	}
	
	@Override
	public LinearLayout getLinearLoading() {
		return linearLoading;
	}
	
	@Override
	public void markVisible() {
		super.markVisible();
		sVisibleState = 1;
	}
	
	@Override
	public void markInvisible() {
		super.markInvisible();
		sVisibleState = 0;
	}
	
	@Override
	public void releaseViews() {
		super.releaseViews();
		ButterKnife.unbind(this);
	}
	
}
