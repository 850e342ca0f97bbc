/*
 * Shows a titled, pull-to-refresh goods list whose loading and rendering are handed to a
 * NineGatherSnapPresenterImpl; the activity itself only supplies the views. BaseActivity calls the
 * overridden hooks initTag, initView, initPresenter and loadData. The presenter must exist before
 * loadData or onRefresh runs, because both call it. The presenter reaches the bound widgets back
 * through the NineGatherSnapView getters. First loading and pull-to-refresh pass different request
 * codes, 70002 and 70001, so the presenter can tell the two paths apart.
 */
package com.bridenor.shoppingguide.page.index.nine;

import android.app.Activity;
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
import com.bridenor.shoppingguide.page.index.nine.presenter.NineGatherGoodsPresenter;
import com.bridenor.shoppingguide.page.index.nine.presenter.NineGatherSnapPresenterImpl;
import com.bridenor.shoppingguide.ui.activity.base.BaseActivity;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;
import com.bridenor.shoppingguide.util.statusbar.ImmersiveBarHelper;

/**
 * 描述：九块九包邮商品抓拍列表
 */
public class NineGatherSnapGoodsListActivity extends BaseActivity implements OnRefreshListener, NineGatherSnapView {

	/**
	 * title
	 */
	@Bind(R.id.tv_goods_list_title)
	TextView tvGoodsListTitle;
	@Bind(R.id.ll_title_bar)
	LinearLayout        ll_title_bar;
	/**
	 * 返回
	 */
	@Bind(R.id.linear_left_back)
	LinearLayout                linearRightBack;
	@Bind(R.id.swipe_target)
	RecyclerView                recyclerGoodsList;
	@Bind(R.id.swipeToLoadLayout)
	SwipeToLoadLayout           mSwipeToLoadLayout;
	@Bind(R.id.relative_float_btn)
	RelativeLayout              relativeFloatBtn;
	@Bind(R.id.linear_float_btn_num)
	LinearLayout                linearFloatBtnNum;
	@Bind(R.id.tv_float_btn_num_current)
	TextView                    tvFloatBtnNumCurrent;
	@Bind(R.id.tv_float_btn_num_total)
	TextView                    tvFloatBtnNumTotal;
	@Bind(R.id.linear_float_btn_to_top)
	LinearLayout                linearFloatBtnToTop;
	
	/**
	 * 网络加载错误，重新加载
	 */
	@Bind(R.id.linear_net_error_reload)
	LinearLayout linearErrorReload;
	@Bind(R.id.tv_net_error_go_net_setting)
	TextView     tvNetErrorGoNetSetting;
	@Bind(R.id.btn_net_error_reload)
	Button       btnErrorReload;
	
	/**
	 * 加载中
	 */
	@Bind(R.id.linear_loading)
	LinearLayout linearLoading;
	@Bind(R.id.custom_dialog_progress_message)
	TextView     tvLoadingMessage;
	
	/**
	 * Created in initPresenter. Stays null until then, so loadData and onRefresh depend on that
	 * call having run first.
	 */
	private NineGatherGoodsPresenter presenter;
	/**
	 * The "Title" default is replaced in initView by the intent extra. A missing extra makes it
	 * null, which TextView.setText shows as empty text.
	 */
	private String                   title = "Title";
	
	@Override
	public void initView(Bundle savedInstanceState) {
		// The intent field comes from BaseActivity, so it must already be set when initView runs.
		title = intent.getStringExtra("intent_title");
		mSwipeToLoadLayout.setOnRefreshListener(this);
		// Clicks go to this activity's onClick, which handles only the back id.
		linearRightBack.setOnClickListener(this);
		tvGoodsListTitle.setText(title);
		ImmersiveBarHelper.setImmersiveTitleBar(this, ll_title_bar, true);
		initNetSettingClick();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Builds the tag by prefixing "_" to the intent_tag extra, for example "abc" becomes "_abc". A
	 * missing extra yields "_null" through string concatenation.
	 */
	@Override
	protected void initTag() {
		tag = "_" + intent.getStringExtra("intent_tag");
	}
	
	@Override
	protected void loadData() {
		// An adapter is set only by the presenter, so a null adapter means the list was never
		// initialised. Repeated loadData calls then neither rebuild the list nor send a second
		// first request.
		if (recyclerGoodsList.getAdapter() == null) {
			presenter.initRecyclerView();
			presenter.requestGoodsList(70002);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Ids other than the back button fall through and are ignored.
		switch (v.getId()) {
			case R.id.linear_left_back:
				NineGatherSnapGoodsListActivity.this.finish();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Called by SwipeToLoadLayout when the user pulls to refresh. It sends the refresh request
	 * code rather than the first-load one.
	 */
	@Override
	public void onRefresh() {
		presenter.requestGoodsList(70001);
	}
	
	@Override
	public Activity getActivity() {
		return NineGatherSnapGoodsListActivity.this;
	}
	
	/**
	 * These getters return the ButterKnife-bound widgets unchanged. They are null before bind and
	 * after unbind.
	 */
	@Override
	public SwipeToLoadLayout getSwipeToLoadLayout() {
		return mSwipeToLoadLayout;
	}
	
	@Override
	public RecyclerView getRecyclerGoodsList() {
		return recyclerGoodsList;
	}
	
	@Override
	public RelativeLayout getRelativeFloatBtn() {
		return relativeFloatBtn;
	}
	
	@Override
	public LinearLayout getLinearFloatBtnNum() {
		return linearFloatBtnNum;
	}
	
	@Override
	public TextView getTvFloatBtnNumCurrent() {
		return tvFloatBtnNumCurrent;
	}
	
	@Override
	public TextView getTvFloatBtnNumTotal() {
		return tvFloatBtnNumTotal;
	}
	
	@Override
	public LinearLayout getLinearFloatBtnToTop() {
		return linearFloatBtnToTop;
	}
	
	@Override
	public Button getBtnErrorReload() {
		return btnErrorReload;
	}
	
	@Override
	public int getLayoutId() {
		// This layout must contain every id that the ViewBinder requires, or binding throws.
		return R.layout.activity_nine_gather_goods_list;
	}
	
	@Override
	public void initPresenter() {
		// Passes the activity as the NineGatherSnapView, so the presenter reads every widget
		// through the getters.
		presenter = new NineGatherSnapPresenterImpl(NineGatherSnapGoodsListActivity.this);
	}
	
	@Override
	public LinearLayout getLinearErrorReload() {
		return linearErrorReload;
	}
	
	@Override
	public LinearLayout getLinearLoading() {
		return linearLoading;
	}
	
	@Override
	public TextView getTvLoadingMessage() {
		return tvLoadingMessage;
	}
	
	/**
	 * Opens the system network settings from the error screen's link.
	 */
	public void initNetSettingClick() {
		tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NetSettingNavigator.openNetSetting(NineGatherSnapGoodsListActivity.this);
			}
		});
	}
}
