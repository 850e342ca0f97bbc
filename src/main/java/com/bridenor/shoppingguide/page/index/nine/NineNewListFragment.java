/*
 * Shows the goods list for one tab, loads it lazily, and leaves requests and rendering to
 * NineNewListPresenterImpl. newInstance stores the tab bean, its position and a source stat key in
 * the arguments, and createFragmentView reads them back. initEvents marks the fragment prepared
 * and calls lazyLoad. The first request is sent only once the page is both visible and prepared
 * and the list still has no adapter. The floating buttons are not bound here: they come from
 * static getters on IndexNineNewFragment, so every tab page shares one set. The static
 * sVisibleState is likewise shared by all instances.
 */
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
import com.bridenor.shoppingguide.util.stat.track.event.EventTracker;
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
	/**
	 * Starts as an empty bean so getTabBean is never null. It is then replaced by the argument
	 * copy in createFragmentView.
	 */
	private NineNewTabBean       tabBean   = new NineNewTabBean();
	private NineNewListPresenter presenter;
	private String               title;
	private int                  tabId;
	private int                  pageIndex;
	/**
	 * Built from the source stat key and the 1-based position of the tab.
	 */
	private String               pageStatKey;
	
	/**
	 * Shared by every instance: 1 after any instance resumes, 0 after any pauses. If one page
	 * pauses after another resumes, the value ends as 0.
	 */
	public static int sVisibleState = 0;
	
	@Override
	public Activity getHostActivity() {
		return activity;
	}
	
	/**
	 * The index is stored as a boxed Integer through putSerializable. getInt still reads it back
	 * correctly.
	 */
	public static NineNewListFragment newInstance(NineNewTabBean tab, int index, String pageFromKey) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("page_obj", tab);
		bundle.putSerializable("page_index", index);
		bundle.putSerializable("page_from_stat", pageFromKey);
		NineNewListFragment fragment = new NineNewListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The root view comes from the superclass, so binding has to follow the super call for the
		// fields to be found in it.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		return view;
	}
	
	@Override
	public void onItemClick(int position) {
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}
	
	@Override
	public void onNewIntent(Intent intent) {
	}
	
	@Override
	protected void onInvisible() {
		super.onInvisible();
		if (isVisibleToUser) {
		
		}
	}
	
	/**
	 * isVisibleToUser comes from BaseFragment. isPrepared is set only in initEvents, so an early
	 * visibility change cannot reach the presenter before the views exist.
	 */
	@Override
	protected void lazyLoad() {
		if (isVisibleToUser && isPrepared) {
			// The page number is reset to 1 on every visible and prepared call, even when the
			// adapter is already set and no request follows.
			presenter.setPageNum(1);
			// 列表尚未设置适配器时先初始化
			if (recyclerGoodsList.getAdapter() == null && activity != null) {
				presenter.initRecyclerView();
				// The first load uses code 70004. refreshData uses 70001.
				presenter.requestGoodsList(70004);
			}
		}
	}
	
	@Override
	public void initPresenter() {
		presenter = new NineNewListPresenterImpl(this);
	}
	
	public void refreshData() {
		presenter.requestGoodsList(70001);
	}
	
	public void initNetSettingClick() {
		tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NetSettingNavigator.openNetSetting(getActivity());
			}
		});
	}
	
	@Override
	public BetterRecyclerView getRecyclerGoodsList() {
		return recyclerGoodsList;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public NineNewTabBean getTabBean() {
		return tabBean;
	}
	
	@Override
	protected void createFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_index_nine_new_list, container, false);
		// Reads back what newInstance stored. A missing "page_obj" makes tabBean null, and the
		// getTitle call then throws.
		tabBean = (NineNewTabBean) getArguments().getSerializable("page_obj");
		title = tabBean.getTitle();
		tabId = tabBean.getId();
		pageIndex = getArguments().getInt("page_index");
		// The position is added before the string join. Index 0 gives 0 + 1 = 1 and then "1",
		// never "01".
		pageStatKey = EventTracker.buildStatPath(false, getArguments().getString("page_from_stat"), pageIndex + 1 + "");
	}
	
	@Override
	protected void initEvents() {
		// isPrepared must be set before lazyLoad, or that call returns without loading.
		isPrepared = true;
		lazyLoad();
		initNetSettingClick();
	}
	
	@Override
	protected void onVisible() {
		super.onVisible();
		if (isVisibleToUser) {
			// A null title means createFragmentView has not run yet or the tab has no title, so
			// the arguments are read again to give the trackers their values.
			if (title == null) {
				tabBean = (NineNewTabBean) getArguments().getSerializable("page_obj");
				title = tabBean.getTitle();
				tabId = tabBean.getId();
				pageIndex = getArguments().getInt("page_index");
				pageStatKey = EventTracker.buildStatPath(false, getArguments().getString("page_from_stat"), pageIndex + 1 + "");
			}
			// Appending "" turns a null title into the text "null" instead of passing null.
			PageTracker.trackPage(getContext(), title + "");
			PageTracker.trackPage(getContext(), (this.pageIndex + 1) + "", "", title, tabId + "");
		}
	}
	
	@Override
	public String getPageStatKey() {
		return pageStatKey;
	}
	
	@Override
	public RelativeLayout getFloatBtnLayout() {
		// Returns the float-button parts held statically by IndexNineNewFragment, so these are
		// null if that fragment has not set them.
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
	public void onResume() {
		super.onResume();
		sVisibleState = 1;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		sVisibleState = 0;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound fields after the view is destroyed. lazyLoad or initNetSettingClick must
		// not run again until onCreateView binds anew.
		ButterKnife.unbind(this);
	}
	
}
