/*
 * Drives a goods detail screen. loadData fetches the detail record, and its success handler starts
 * separate requests for points, detail images and recommendations, each pushing results into a
 * RecyclerView adapter through model objects. Fields such as goodsId, origin, picList and the
 * models are shared between these callbacks, and the scroll listener reads picList to decide which
 * of three top tabs to highlight. The scroll offset also sets title-bar transparency, icon colors
 * and a back-to-top button, while the bottom bar shows price, a server-time countdown, a
 * login-gated collect toggle, and coupon and share actions that may first ask for authorization.
 * loadData must run first, because it calls initView, which creates the adapter and layout
 * manager.
 */
package com.bridenor.shoppingguide.page.detail.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.database.ConfigDao;
import com.bridenor.shoppingguide.database.GoodsHistoryDao;
import com.bridenor.shoppingguide.database.contract.ConfigRepository;
import com.bridenor.shoppingguide.database.contract.GoodsHistoryStore;
import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.model.db.App_Config;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.detail.GoodsDetailView;
import com.bridenor.shoppingguide.page.detail.GoodsShareActivity;
import com.bridenor.shoppingguide.page.detail.adapter.RecGoodDetailNewAdapter;
import com.bridenor.shoppingguide.page.detail.bean.DetailPicBean;
import com.bridenor.shoppingguide.page.detail.bean.GoodsDetailNewBean;
import com.bridenor.shoppingguide.page.detail.bean.GoodsShareBean;
import com.bridenor.shoppingguide.page.detail.bean.RecommendHotBean;
import com.bridenor.shoppingguide.page.detail.bean.ResponseGoodsDetailNew;
import com.bridenor.shoppingguide.page.detail.bean.ResponseGoodsDetailPic;
import com.bridenor.shoppingguide.page.detail.bean.ResponseGoodsPointNo;
import com.bridenor.shoppingguide.page.detail.bean.ResponseGoodsRecommendHot;
import com.bridenor.shoppingguide.page.detail.model.DetailPicListModel;
import com.bridenor.shoppingguide.page.detail.model.GoodsDetailData;
import com.bridenor.shoppingguide.page.detail.model.GoodsLabelModel;
import com.bridenor.shoppingguide.page.detail.model.GoodsPicsModel;
import com.bridenor.shoppingguide.page.detail.model.GoodsStoreModel;
import com.bridenor.shoppingguide.page.detail.model.RecommendModel;
import com.bridenor.shoppingguide.page.detail.model.SalesModel;
import com.bridenor.shoppingguide.page.personal.login.UserLoginActivity;
import com.bridenor.shoppingguide.page.personal.register.bean.ResponseUserCenter;
import com.bridenor.shoppingguide.page.point.bean.ResponsePointInfo;
import com.bridenor.shoppingguide.storage.prefs.AppPrefs;
import com.bridenor.shoppingguide.ui.widget.dialog.AuthorizeDialog;
import com.bridenor.shoppingguide.ui.widget.popmore.MorePopup;
import com.bridenor.shoppingguide.ui.widget.toast.ToastUtil;
import com.bridenor.shoppingguide.util.ServerTimeUtil;
import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.common.LoginUtil;
import com.bridenor.shoppingguide.util.format.CouponTimeStatus;
import com.bridenor.shoppingguide.util.format.PriceFormatter;
import com.bridenor.shoppingguide.util.navigation.ChannelUtil;
import com.bridenor.shoppingguide.util.navigation.CouponUtil;
import com.bridenor.shoppingguide.util.stat.PageTracker;
import com.bridenor.shoppingguide.util.stat.StatUtil;
import com.bridenor.shoppingguide.util.stat.track.event.EventTracker;
import com.bridenor.shoppingguide.util.stat.track.event.StatEvent;
import com.dtk.lib_base.entity.PointInfoBean;
import com.dtk.lib_base.prefs.PointInfoPrefs;
import com.dtk.lib_base.prefs.ShareGuidePrefs;
import com.dtk.lib_net.util.ParamsUtil;
import com.dtk.lib_view.guide.GuideBuilder;
import com.dtk.lib_view.guide.GuideDialog;
import com.dtk.lib_view.guide.component.ShareGuideComponent;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The screen calls in through the ShareContract overrides: loadData to start, onShareClick and
 * onMoreClick for the top and bottom buttons, and onResume and onPause for lifecycle. Everything
 * else is private and is reached from those calls or from the network callbacks.
 */
public class GoodsDetailNewPresenter implements ShareContract
{

	/**
	 * Created in initView and used by the tab and back-to-top click handlers to jump to an adapter
	 * position. It stays null until initView has run with a non-null intentBean.
	 */
	private LinearLayoutManager layoutManager;

	private GoodsDetailView view;
	private Activity activity;
	private Context context;

	/**
	 * Read from the "intentBean" extra of the launching intent. When it is null, initView returns
	 * without doing anything, so the adapter, layout manager and click handlers are never set up.
	 */
	private IntentGoodsDetailBean intentBean;
	/**
	 * Taken from the view, so every request added here is tied to the screen's disposal rather
	 * than to this presenter.
	 */
	protected CompositeDisposable disposables;

	private GoodsHistoryStore historyStore;
	private ConfigRepository configStore;

	private String eventRoute;
	/**
	 * First set from the intent in initView, then replaced in loadGoodsPoints by the record's id
	 * or goods_id depending on channel type. Later requests and the history, collect and coupon
	 * calls use whichever value is current.
	 */
	private String goodsId = "";
	private String relationId = "";
	/**
	 * Channel name; only "dtk" saves history, shows the collect button and uses the plain share
	 * button layout.
	 */
	private String origin = "dtk";

	/**
	 * 1、app_config获取的配置
	 */
	private App_Config appConfig = new App_Config();

	/**
	 * Holds the last successful detail response; openCouponLink reads its url and coupon value
	 * when the buy button is tapped.
	 */
	private GoodsDetailNewBean goodsDetail = new GoodsDetailNewBean();
	private GoodsShareBean shareBean = new GoodsShareBean();

	private int collectState = 0;// 0：未收藏  1：已收藏

	private RecommendHotBean recommendHot = new RecommendHotBean();

	private String emptyText = "";
	/**
	 * Assigned inside the guide runnable just before the dialog is shown; the close-button lambda
	 * reads this field when it is clicked, not when the lambda is created.
	 */
	GuideDialog guideDialog = null;

	private GoodsPicsModel picModel;
	private GoodsLabelModel labelModel;
	private GoodsDetailData infoModel;
	private GoodsStoreModel storeModel;
	private RecommendModel recommendModel;

	private DetailPicListModel picListModel;
	/**
	 * Its size sets the tab position boundaries: adapter positions 0 to 4 belong to the title tab,
	 * 5 to size+5 to the detail tab, and size+6 onward to the recommend tab.
	 */
	private List<DetailPicBean> picList;

	private SalesModel salesModel;

	private RecGoodDetailNewAdapter adapter;

	/**
	 * Static, so one value is shared by every instance of this presenter. It only changes when an
	 * adapter exists.
	 */
	public static boolean isResumed = false;

	/**
	 * Only wires collaborators and reads the intent extra; no view setup or network request
	 * happens until loadData.
	 */
	public GoodsDetailNewPresenter(GoodsDetailView detailView) {
		this.view = detailView;
		activity = view.getActivity();
		context = activity.getApplicationContext();
		intentBean = (IntentGoodsDetailBean) view.getIntent().getSerializableExtra("intentBean");
		disposables = view.getDisposables();
		historyStore = new GoodsHistoryDao();
		configStore = new ConfigDao();
	}

	/**
	 * Scales the view from 80% to 100% of its size around its center over 200 ms.
	 */
	private void playScaleAnimation(View view) {
		Animation animation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(200);
		view.setAnimation(animation);
	}

	private void saveToHistory(GoodsDetailNewBean goodsDetail) {
		//并非采集所有渠道的商品，
		if (!(origin.equals("dtk")))
			return;
		historyStore.insert(goodsDetail);
	}

	/**
	 * Called from the scroll listener on each scroll event with the vertical delta. It recomputes
	 * every scroll-dependent piece of the header from the estimated offset returned by getScrollY.
	 */
	private void onScrolled(int dy) {
		LinearLayoutManager manager = (LinearLayoutManager) view.getRecyclerView().getLayoutManager();
		int first = manager.findFirstVisibleItemPosition();
		int firstComplete = manager.findFirstCompletelyVisibleItemPosition();
		LogUtil.log("GoodsDetailNewAcPresenter--findFirstVisibleItemPosition->" + first);
		LogUtil.log("GoodsDetailNewAcPresenter--findFirstCompletelyVisibleItemPosition->" + firstComplete);

		highlightTab(first);

		int distanceY = getScrollY();
		// Clamps the offset to 0..600 px and maps it onto 0..1, so 300 px scrolled gives 0.5 and
		// anything past 600 px gives 1.
		float alphaValue = Math.min(Math.max(distanceY, 0), 600) / 600f;
		LogUtil.log("GoodsDetailNewAcPresenter--alphaTitle->" + alphaValue);
		// Above 0.3 the title bar and tabs are visible enough to accept taps. Below that they stay
		// unclickable so taps pass to the list behind the almost transparent bar.
		if (alphaValue > 0.3) {
			view.getTitleBackgroundLayout().setClickable(true);
			view.getTabLayout().setClickable(true);
			view.getDetailTabLayout().setClickable(true);
			view.getRecommendTabLayout().setClickable(true);
			view.getTitleBackgroundLayout().setEnabled(true);

		} else {
			view.getTitleBackgroundLayout().setEnabled(false);

			view.getTabLayout().setClickable(false);
			view.getDetailTabLayout().setClickable(false);
			view.getRecommendTabLayout().setClickable(false);
			view.getTitleBackgroundLayout().setClickable(false);

		}
		setTitleAlpha(alphaValue);

		// Starts at 1 and falls to 0 over the first 350 px. Capping at 0.3 means 0 px and 245 px
		// both give 0.3, 300 px gives about 0.14, and 350 px or more gives 0.
		float alpha = 1 - Math.min(Math.max(distanceY, 0), 350) / 350f;
		//底部透明度最高为0.3
		float minAlpha = 0.3f;
		float alphaBottom = Math.min(alpha, minAlpha);
		view.getBackIconBackground().setAlpha(alphaBottom);
		view.getMoreIconBackground().setAlpha(alphaBottom);

		double topAlpha = 0.4;
		if (alphaValue >= topAlpha && alphaValue <= 0.6) {
			// A positive dy means the content moved up, so the icons switch to black while the bar
			// fills in.
			if (dy > 0) {
				//向上滑动
				view.getBackImage().setImageResource(R.drawable.icon_norm_back_black);
				view.getMoreImage().setImageResource(R.drawable.icon_norm_more_black);
			} else {
				//向下滑动
				view.getBackImage().setImageResource(R.drawable.icon_norm_back_white);
				view.getMoreImage().setImageResource(R.drawable.icon_norm_more_white);
			}

		}
		double topAlphaThert = 0.55;
		// This check runs after the block above on every call. At 0.55 and above, which is 330 px
		// or more, the icons end black; below that they end white.
		if (alphaValue >= topAlphaThert) {
			view.getBackImage().setImageResource(R.drawable.icon_norm_back_black);
			view.getMoreImage().setImageResource(R.drawable.icon_norm_more_black);
		} else {
			view.getBackImage().setImageResource(R.drawable.icon_norm_back_white);
			view.getMoreImage().setImageResource(R.drawable.icon_norm_more_white);
		}
		// The title divider line appears only once the bar is fully opaque, at 600 px or more.
		if (alphaValue >= 1) {
			view.getTitleCutLineView().setVisibility(View.VISIBLE);
		} else {
			view.getTitleCutLineView().setVisibility(View.GONE);
		}

		//滚动距离大于5000时显示回到顶部
		if (distanceY > 5000) {
			view.getBackTopView().setVisibility(View.VISIBLE);
			view.getBackTopView().setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) {
					view.getRecyclerView().stopScroll();
					// layoutManager is the field created in initView, which is the same manager
					// attached to the list.
					layoutManager.scrollToPositionWithOffset(0, 0);
				}
			});
		} else {
			view.getBackTopView().setVisibility(View.GONE);
		}
	}

	/**
	 * Estimates the vertical scroll offset as firstVisiblePosition times itemHeight minus the
	 * first visible item's top. For example, with itemHeight 800 and position 2 showing at top
	 * -100, the result is 2*800+100 = 1700.
	 */
	private int getScrollY() {
		/**
		 * 知道Recyclerview滚动到的位置，只要我们知道Recyclerview的第一个显示的item位置，并且知道这个item有多高，然后用这个item在Recyclerview中的位置*item高度，然后再减去这个item的滚动距离就是Recyclerview滚动的距离了
		 * 当数据源不变的时候这个方法可以很准的拿到Recyclerview滚动的距离，但是如果数据源经常改变就不是很准了，只有当正好滑到这个item的时候才给出正确的滚动距离
		 */
		LinearLayoutManager layoutManager = ((LinearLayoutManager) view.getRecyclerView().getLayoutManager());
		int firstVisableItemPostion = layoutManager.findFirstVisibleItemPosition();
		View firstVisibaleItem = layoutManager.findViewByPosition(firstVisableItemPostion);
		// The height is only measured while position 0 is on screen, and the cached value is
		// reused afterwards. Until that happens itemHeight is 0 and the result is just minus the
		// first item's top.
		if (firstVisableItemPostion == 0) {
			itemHeight = firstVisibaleItem.getHeight();
		}
		LogUtil.log("GoodsDetailNewAcPresenter--getScrollYDistance--itemHeight->" + itemHeight);
		return firstVisableItemPostion * itemHeight - firstVisibaleItem.getTop();
	}

	/**
	 * Cached height of adapter item 0, written by getScrollY and kept between scroll events.
	 */
	int itemHeight = 0;

	private void setTitleAlpha(float alpha) {
		// Skips both alpha changes when the view has no title background layout.
		if (view.getTitleBackgroundLayout() != null) {
			view.getTitleBackgroundLayout().setAlpha(alpha);//----------------topbar顶部tab渐变
			view.getDividerView().setAlpha(alpha);//-----------------topbar的分隔线渐变
		}
	}

	/**
	 * Shows the detail tab and its divider only when there are detail images. The title and
	 * recommend tabs stay visible either way.
	 */
	private void updatePicTabs(List<DetailPicBean> detailList) {
		if (detailList.size() > 0) {
			view.getDetailTabLayout().setVisibility(View.VISIBLE);
			view.getDetailTabDivider().setVisibility(View.VISIBLE);

			view.getDetailTabText().setVisibility(View.VISIBLE);
			view.getRecommendTabLayout().setVisibility(View.VISIBLE);
			view.getTabLayout().setVisibility(View.VISIBLE);

		} else {
			view.getDetailTabLayout().setVisibility(View.GONE);
			view.getDetailTabDivider().setVisibility(View.GONE);
			view.getDetailTabIndicator().setVisibility(View.INVISIBLE);

			view.getDetailTabText().setVisibility(View.INVISIBLE);
			view.getRecommendTabLayout().setVisibility(View.VISIBLE);
			view.getTabLayout().setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Maps an adapter position to one of three highlighted tabs by giving it the larger text, the
	 * title color and its indicator. With 3 detail images, positions 0 to 4 pick the title tab, 5
	 * to 8 the detail tab, and 9 onward the recommend tab.
	 */
	private void highlightTab(int curPosi) {
		if (picList == null)
			picList = new ArrayList<>();
		if (picList.size() > 0) {
			view.getDetailTabLayout().setVisibility(View.VISIBLE);
			view.getDetailTabDivider().setVisibility(View.VISIBLE);
		} else {
			view.getDetailTabLayout().setVisibility(View.GONE);
			view.getDetailTabDivider().setVisibility(View.GONE);

		}
		// A negative position, such as the value returned when nothing is visible, matches none of
		// the branches and leaves the tab styling unchanged.
		if (curPosi >= 0 && curPosi < 5) {
			view.getTabTitleText().setTextColor(context.getResources().getColor(R.color.color_big_title));
			view.getDetailTabText().setTextColor(context.getResources().getColor(R.color.color_goods_name));
			view.getRecommendTabText().setTextColor(context.getResources().getColor(R.color.color_goods_name));

			view.getTabTitleText().setTextSize(15);
			view.getDetailTabText().setTextSize(14);
			view.getRecommendTabText().setTextSize(14);

			view.getTabTitleText().setVisibility(View.VISIBLE);
			view.getRecommendTabText().setVisibility(View.VISIBLE);

			view.getTabIndicatorView().setVisibility(View.VISIBLE);
			view.getDetailTabIndicator().setVisibility(View.INVISIBLE);
			view.getRecommendTabIndicator().setVisibility(View.INVISIBLE);


		} else if (curPosi >= 5 && curPosi < picList.size() + 6) {
			view.getTabTitleText().setTextColor(context.getResources().getColor(R.color.color_goods_name));
			view.getDetailTabText().setTextColor(context.getResources().getColor(R.color.color_big_title));
			view.getRecommendTabText().setTextColor(context.getResources().getColor(R.color.color_goods_name));

			view.getTabTitleText().setTextSize(14);
			view.getDetailTabText().setTextSize(15);
			view.getRecommendTabText().setTextSize(14);

			view.getTabIndicatorView().setVisibility(View.INVISIBLE);
			view.getDetailTabIndicator().setVisibility(View.VISIBLE);
			view.getRecommendTabIndicator().setVisibility(View.INVISIBLE);

		} else if (curPosi >= (picList.size() + 6)) {
			view.getTabTitleText().setTextColor(context.getResources().getColor(R.color.color_goods_name));
			view.getDetailTabText().setTextColor(context.getResources().getColor(R.color.color_goods_name));
			view.getRecommendTabText().setTextColor(context.getResources().getColor(R.color.color_big_title));

			view.getTabTitleText().setTextSize(14);
			view.getDetailTabText().setTextSize(14);
			view.getRecommendTabText().setTextSize(15);

			view.getTabIndicatorView().setVisibility(View.INVISIBLE);
			view.getDetailTabIndicator().setVisibility(View.INVISIBLE);
			view.getRecommendTabIndicator().setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Builds fresh banner, label, info and store models from the detail record and hands each one
	 * to the adapter. It needs the adapter from initView, and it relies on loadGoodsPoints having
	 * already set goodsId, which loadData guarantees by calling that method first.
	 */
	private void bindGoodsModels(GoodsDetailNewBean goodsDetailBean) {

		int isTmall = goodsDetailBean.getIs_tmall();
		String sourceType = goodsDetailBean.getGoods_price_type();
		String storeType = isTmall == 1 ? "天猫" : "淘宝";
		// Uses goods_price_type when it is non-empty; otherwise the label is picked from is_tmall,
		// 1 selecting the first text.
		String priceTypeText = TextUtils.isEmpty(sourceType) ? isTmall == 1 ? "天猫价" :
				"淘宝价" : sourceType;
		//banner
		picModel = new GoodsPicsModel();
		picModel.setPics(goodsDetailBean.getPic_list());
		picModel.setTopLabel(goodsDetailBean.getAllowance());
		adapter.updatePics(picModel);

		//goods labels
		labelModel = new GoodsLabelModel();
		labelModel.setLabel(goodsDetailBean.getLabel());
		adapter.updateLabel(labelModel);

		//goods info
		infoModel = new GoodsDetailData();
		infoModel.setGoodsId(goodsId);
		infoModel.setChannel(origin);
		infoModel.setIsTmall(isTmall);
		infoModel.setFromTag(storeType);
		infoModel.setGoodsName(goodsDetailBean.getTitle());

		infoModel.setPriceTag(goodsDetailBean.getGoods_price_text());
		infoModel.setPrice(goodsDetailBean.getPrice());
		infoModel.setSoldRemind(goodsDetailBean.getGoods_sale_text());
		infoModel.setSalesVolume(goodsDetailBean.getSell_num());
		infoModel.setPriceTagWithoutCoupon(priceTypeText);
		infoModel.setOriginalPrice(goodsDetailBean.getOriginal_price());
		List<String> goodsTag = goodsDetailBean.getGoods_tag();
		infoModel.setGoodsTags(goodsTag);

		infoModel.setCouponValue(goodsDetailBean.getQuan_price());//coupon
		// Joined as start and end with a dash between them, for example "start-end", without any
		// formatting of either value.
		String quanRangeTime = goodsDetailBean.getQuan_start_time() + "-" + goodsDetailBean.getQuan_time();
		infoModel.setCouponDeadline(quanRangeTime);
		infoModel.setCouponLink(goodsDetailBean.getUrl());

		infoModel.setCouponStartTime(goodsDetailBean.getStart_time());
		infoModel.setCouponEndTime(goodsDetailBean.getGoods_end_time());

		infoModel.setCouponButtonText(goodsDetailBean.getGoods_quan_text());
		infoModel.setGiftValue(goodsDetailBean.getRed_packet());
		infoModel.setEditorText(goodsDetailBean.getDetails());
		adapter.updateInfo(infoModel);

		//store
		storeModel = new GoodsStoreModel();
		storeModel.setStore(goodsDetailBean.getStore());
		adapter.updateStore(storeModel);

	}

	/**
	 * Sets goodsId synchronously, before the request is sent, so methods called after it in
	 * loadData already see the channel-specific id. The response later adds points to the info row
	 * and the bottom bar.
	 */
	private void loadGoodsPoints(GoodsDetailNewBean goodsDetailBean) {
		String id = goodsDetailBean.getId();
		String goodsIdStr = goodsDetailBean.getGoods_id();
		int type = ChannelUtil.getChannelType(origin);
		// A channel type of 0 uses the record's id; every other type uses goods_id.
		goodsId = type == 0 ? id : goodsIdStr;
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put("type", "" + type);
		paramsMap.put("id", "" + id);
		ApiClient.create("https://cms.points.example/")
				.getGoodsPoint(ParamsUtil.buildParams(paramsMap, activity))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer()
				{

					// Unlike the catalog requests, this response is checked through getCode, with
					// 0 meaning success, rather than through getStatus against ApiCode.SUCCESS.
					public void handleResponse(ResponseGoodsPointNo responseGoodsPoint)
					{
						int status = responseGoodsPoint.getCode();
						if (status == 0)
						{
							ResponseGoodsPointNo.DataBean dataBean = responseGoodsPoint.getData();
							if (dataBean != null)
							{
								double sharePrice = dataBean.getSharePoints();
								// infoModel is whichever model bindGoodsModels last created, so
								// the points are merged into the current info row rather than into
								// the empty initial one.
								infoModel.setGoodsPoints(dataBean.getGoodsPoints());
								infoModel.setSharePoints(sharePrice);
								infoModel.setPointTags(dataBean.getTag());
								adapter.updateInfo(infoModel);

								// Stores the share points on the bean and re-runs the bottom-bar
								// setup, so the share button can show a non-zero "+points" label
								// that the first pass could not.
								goodsDetailBean.setSharePoint(sharePrice);
								updatePriceAndCountdown(goodsDetailBean);
							}

						}
					}

					@Override
					public void onComplete()
					{
					}

					@Override
					public void onError(Throwable throwable)
					{
						LogUtil.log("GoodsDetailNewAcPresenter--updateGoodsPoint-onError->" + Log.getStackTraceString(throwable));
					}

					@Override
					public void onNext(Object response)
					{
						// The Observer is raw, so each response arrives as Object and is cast to
						// the expected response type here.
						handleResponse((ResponseGoodsPointNo) response);
					}

					@Override
					public void onSubscribe(Disposable disposable)
					{
						// Adding the subscription lets the screen cancel it when it disposes its
						// container.
						disposables.add(disposable);
					}
				});
	}

	/**
	 * Fetches the long-image list shown below the goods info and updates both the adapter and the
	 * tab boundaries that depend on its size.
	 */
	private void loadDetailImages(GoodsDetailNewBean bean) {
		String goodsIdStr = bean.getGoods_id();

		Map<String, String> paramsMap2 = new HashMap<>();
		paramsMap2.put("r", "details/detail-img");
		paramsMap2.put("goodsid", "" + goodsIdStr);
		ApiClient.create("http://mapi.catalog.example/")
				.getDetailPics(ParamsUtil.buildParams(paramsMap2, activity))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer()
				{

					public void handleResponse(ResponseGoodsDetailPic detailPic)
					{
						int status = detailPic.getStatus();
						if (status == ApiCode.SUCCESS)
						{
							// Replacing picList moves where highlightTab and the recommend tab
							// click place the recommend section, because both read its size.
							picList = detailPic.getData();
							picListModel.setPicList(picList);
							updatePicTabs(picList);
							adapter.updateDetailPics(picListModel);
							// Resets the title bar to fully transparent after the list content
							// changes, until the next scroll event recomputes it.
							setTitleAlpha(0);
						}
					}

					@Override
					public void onComplete()
					{
					}

					@Override
					public void onError(Throwable throwable)
					{
						LogUtil.log("GoodsDetailAcPresenter---updateModule5-throwable--->HTTP_ERROR-异常");
						LogUtil.log("GoodsDetailNewAcPresenter--updateModule5-onError->" + Log.getStackTraceString(throwable));
					}

					@Override
					public void onNext(Object response)
					{
						handleResponse((ResponseGoodsDetailPic) response);
					}

					@Override
					public void onSubscribe(Disposable disposable)
					{
						disposables.add(disposable);
					}
				});
	}

	/**
	 * Requests recommended and best-selling goods. The success branch of this request is what
	 * dismisses the loading overlay in the normal flow.
	 */
	private void loadRecommendations(GoodsDetailNewBean bean) {
		String goodsIdStr = bean.getGoods_id();

		Map<String, String> paramsMap3 = new HashMap<>();
		paramsMap3.put("r", "details/recommend-list");
		// "id" carries the goodsId chosen in loadGoodsPoints, while "goodsid" carries the record's
		// own goods_id.
		paramsMap3.put("id", goodsId);
		paramsMap3.put("goodsid", goodsIdStr);
		ApiClient.create("http://mapi.catalog.example/")
				.getRecommendHot(ParamsUtil.buildParams(paramsMap3, activity))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer()
				{

					public void handleResponse(ResponseGoodsRecommendHot recommendHotBean)
					{
						int status = recommendHotBean.getStatus();
						if (status == ApiCode.SUCCESS)
						{
							recommendHot = recommendHotBean.getData();

							recommendModel = new RecommendModel();
							recommendModel.setRecommendList(recommendHot.getRecommend());

							salesModel = new SalesModel();
							salesModel.setSalesList(recommendHot.getSales());

							adapter.updateRecommend(recommendModel, salesModel);
							// hideLoading also scrolls the list back to position 0.
							hideLoading();
							setTitleAlpha(0);

						}
					}

					@Override
					public void onComplete()
					{
					}

					@Override
					public void onError(Throwable throwable)
					{
						hideLoading();
						LogUtil.log("GoodsDetailAcPresenter---updateModule46-throwable--->HTTP_ERROR-异常");
						LogUtil.log("GoodsDetailNewAcPresenter--updateModule5-onError->" + Log.getStackTraceString(throwable));
						// A JSON parse error shows the network error view; any other failure shows
						// the retry layout, whose button calls loadData again.
						if (throwable instanceof JsonSyntaxException)
							showNetworkError();
						else
							showRetry();
					}

					@Override
					public void onNext(Object response)
					{
						handleResponse((ResponseGoodsRecommendHot) response);
					}

					@Override
					public void onSubscribe(Disposable disposable)
					{
						disposables.add(disposable);
					}
				});
	}

	/**
	 * Called once from the detail response and again when the points response arrives. It sets the
	 * collect button, the share button style, the collect state, and price or countdown content
	 * from the current server time.
	 */
	private void updatePriceAndCountdown(GoodsDetailNewBean entity) {
		boolean isDtkChannel = origin.equals("dtk");

		if (isDtkChannel)
			view.getCollectLayout().setVisibility(View.VISIBLE);
		else {
			view.getCollectLayout().setVisibility(View.GONE);
			// Without the collect button, the on-sale block gets 45 dp of horizontal padding on
			// each side.
			view.getOnSaleLayout().setPadding(DensityUtil.dp2px(45d), 0, DensityUtil.dp2px(45d), 0);
		}
		PointInfoBean bean = PointInfoPrefs.get(context);
		// Uses the PointInfoBean saved by the last loadPointInfo. When nothing is saved, the
		// share-points switch counts as off.
		boolean isShowSharePrice = bean != null && bean.getShareGoodsSwitch() == 1;//是否开启单品分享
		view.getSharePointText().setVisibility(View.GONE);
		if (isShowSharePrice) {

			double sharePrice = entity.getSharePoint();
			// A switch that is on while the goods has no share points refreshes the saved point
			// info; the refresh only writes preferences, so it affects the next call, not this
			// one.
			if (sharePrice <= 0) {
				loadPointInfo();
			}
			view.getNewShareLayout().setVisibility(View.VISIBLE);
			view.getShareLayout().setVisibility(View.GONE);
			view.getNewShareLayout().setBackgroundResource(R.drawable.shape_button_goods_detail_share_point);
			view.getBuyLayout().setBackgroundResource(R.drawable.shape_button_goods_detail_buy_point);
			view.getSharePointText().setVisibility(View.VISIBLE);
			view.getSharePointText().setText("+" + PriceFormatter.format("" + sharePrice));
			view.getShareText().setText("分享赚积分");
			view.getShareText().setTextSize(11);
			view.getShareText().setTextColor(context.getResources().getColor(R.color.color_goods_share));
		} else {
			// The reverse mismatch, switch off but share points present, also triggers a refresh
			// of the saved info.
			if (entity.getSharePoint() > 0)
				loadPointInfo();
			if (isDtkChannel) {
				view.getNewShareLayout().setVisibility(View.GONE);
				view.getShareLayout().setVisibility(View.VISIBLE);
				view.getBuyLayout().setBackgroundResource(R.drawable.shape_button_goods_detail_togo);
			} else {
				view.getNewShareLayout().setVisibility(View.VISIBLE);
				view.getShareLayout().setVisibility(View.GONE);
				view.getNewShareLayout().setBackgroundResource(R.drawable.shape_button_goods_detail_share_nor);
				view.getBuyLayout().setBackgroundResource(R.drawable.shape_button_goods_detail_buy_nor);
				view.getShareText().setText("分享");
				view.getShareText().setTextSize(15);
				view.getShareText().setTextColor(context.getResources().getColor(R.color.color_detail_share_text));
			}
		}
		// Takes the collected flag from the record, so both the detail and the points pass reset
		// the button to the server's value.
		collectState = entity.getCollected();
		refreshCollectState();

		long goodsStartTime = entity.getStart_time();
		long currentTime = ServerTimeUtil.getServerTime();

		long goodsEndTime = entity.getGoods_end_time();
		// Uses the same units as the start time and the value from ServerTimeUtil, which loadData
		// sets from the response before this method first runs.
		long untilStartDelay = goodsStartTime - currentTime;
		switch (CouponTimeStatus.getStatus(goodsStartTime, currentTime, goodsEndTime)) {
			case 0:///未开始
				view.getOnSaleLayout().setVisibility(View.GONE);
				view.getNotStartLayout().setVisibility(View.VISIBLE);

				// A remaining time of 60 or more shows a formatted countdown followed by "后开始";
				// anything smaller shows the fixed "即将开始" text.
				if (untilStartDelay >= 60) {

					view.getNotStartText().setText(CouponTimeStatus
							.formatRemaining(untilStartDelay) + " " + "后开始");
					break;
				}
				view.getNotStartText().setText("即将开始");

				break;
			case 1:///进行中
				view.getOnSaleLayout().setVisibility(View.VISIBLE);
				view.getNotStartLayout().setVisibility(View.GONE);

				String goodsPriceText = PriceFormatter.format(entity.getPrice());
				view.getPriceText().setText(goodsPriceText);
				view.getPriceRemindText().setText(entity.getGoods_button_text());


				// The crossed-out original price appears only when the coupon value parses to more
				// than 0.
				if (PriceFormatter.toDouble(entity.getQuan_price()) > 0) {
					view.getOriginalPriceText().setVisibility(View.VISIBLE);
					String originalPriceText = "¥" + PriceFormatter.format(entity.getOriginal_price());
					view.getOriginalPriceText().setText(originalPriceText);
					view.getOriginalPriceText().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				} else {
					view.getOriginalPriceText().setVisibility(View.GONE);
				}

				// The buy click handler is only attached while the sale is running; in the other
				// two states the buy layout keeps whatever listener it had before.
				view.getBuyLayout().setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v) {
						openCouponLink("btn_click_coupon_buy");
					}
				});
				break;
			case 2:///已结束
				view.getOnSaleLayout().setVisibility(View.GONE);
				view.getNotStartLayout().setVisibility(View.VISIBLE);
				view.getNotStartText().setText("活动已结束");
				// Once the sale has ended, the collect button is hidden regardless of channel.
				view.getCollectLayout().setVisibility(View.GONE);
				break;
			default:
				break;
		}

	}


	/**
	 * Opens the coupon link of the loaded record once the account's authorization check passes.
	 * Stats and the saving request are sent before the check, so they fire even when authorization
	 * is still pending.
	 */
	private void openCouponLink(String type) {
		final String couponLink = goodsDetail.getUrl();
		// Without a link nothing is recorded or opened.
		if (couponLink == null)
			return;
		final String couponPrice = goodsDetail.getQuan_price();

		recordCouponSaving(activity, goodsId, origin, couponPrice);
		PageTracker.trackCouponBuy(context, goodsId, couponPrice);
		// A true result opens the link right away below; otherwise the link is opened from
		// onAuthorized once the check succeeds.
		boolean tb_auth_success = CouponUtil.checkAuth(activity, new CouponUtil.Callback()
		{
			@Override
			public void onAuthorized() {
				CouponUtil.reportCouponClick(ChannelUtil.getChannelType(origin), goodsId, activity);
				CouponUtil.openCoupon(activity, couponLink, 30000);
			}
		});

		if (tb_auth_success) {
			CouponUtil.reportCouponClick(ChannelUtil.getChannelType(origin), goodsId, activity);
			CouponUtil.openCoupon(activity, couponLink, 30000);
		}

	}

	/**
	 * Copies the fields the share page needs into a new bean on each successful load, so a retry
	 * never leaves data from an earlier response.
	 */
	private void buildShareBean(GoodsDetailNewBean detailBean) {

		shareBean = new GoodsShareBean();

		shareBean.setId(detailBean.getId());
		shareBean.setGoods_id(detailBean.getGoods_id());
		shareBean.setPic_list(detailBean.getPic_list());
		shareBean.setTitle(detailBean.getTitle());
		shareBean.setGoods_price_text(detailBean.getGoods_price_text());
		shareBean.setPrice(detailBean.getPrice());
		shareBean.setIs_tmall(detailBean.getIs_tmall());
		shareBean.setGoods_price_type(detailBean.getGoods_price_type());
		shareBean.setOriginal_price(detailBean.getOriginal_price());
		shareBean.setUrl(detailBean.getUrl());
		shareBean.setCode_url(detailBean.getCode_url());
		shareBean.setQuan_price(detailBean.getQuan_price());
		shareBean.setQuan_time(detailBean.getQuan_time());
		shareBean.setGoods_end_time(detailBean.getGoods_end_time());
		// The channel comes from this presenter rather than from the record.
		shareBean.setOrigin(origin);
	}

	/**
	 * Runs on every loadData call, including retries, and rebuilds the empty models, the adapter,
	 * the layout manager and the tab handlers. Nothing happens when there is no intent bean.
	 */
	private void initView() {
		if (intentBean != null) {
			eventRoute = intentBean.getEventRoute();
			// Concatenating with "" turns a null value into the text "null" instead of leaving the
			// field null.
			goodsId = "" + intentBean.getId();
			origin = "" + intentBean.getOrigin();
			relationId = "" + intentBean.getRelationId();
			LogUtil.log("GoodsDetailAcPresenter---initData-goodsChannel--->" + origin);

			view.getCollectLayout().setVisibility(View.GONE);


			// Tracking failures are caught and ignored so they cannot stop the list from being set
			// up.
			try {
				StatUtil.trackGoodsView(context, eventRoute, goodsId);
			} catch (Exception e) {
			}


			// The adapter receives these empty models now; bindGoodsModels and the request
			// callbacks later replace them through the adapter's update methods.
			picModel = new GoodsPicsModel();
			labelModel = new GoodsLabelModel();
			infoModel = new GoodsDetailData();
			storeModel = new GoodsStoreModel();
			recommendModel = new RecommendModel();
			picListModel = new DetailPicListModel();
			picList = new ArrayList<>();

			picListModel.setPicList(picList);
			salesModel = new SalesModel();
			adapter = new RecGoodDetailNewAdapter(activity, this, picModel, labelModel, infoModel, storeModel, recommendModel, picListModel, salesModel);

			view.getRecyclerView().setHasFixedSize(true);

			layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
			view.getRecyclerView().setLayoutManager(layoutManager);
			view.getRecyclerView().setAdapter(adapter);

			view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener()
			{
				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
					super.onScrollStateChanged(recyclerView, newState);
				}

				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);
					// Calls the presenter's own onScrolled, which has the same name as this
					// listener method and so must be qualified.
					GoodsDetailNewPresenter.this.onScrolled(dy);
				}
			});
			view.getTabLayout().setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) {
					highlightTab(0);
					view.getRecyclerView().stopScroll();
					// Each tab jump uses the same position ranges as highlightTab: 0 for the title
					// tab, 5 for detail, and picList.size()+6 for recommendations.
					layoutManager.scrollToPositionWithOffset(0, DensityUtil.dp2px(0d));
				}
			});
			view.getDetailTabLayout().setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) {
					view.getRecyclerView().stopScroll();
					layoutManager.scrollToPositionWithOffset(5, DensityUtil.dp2px(0d));
					highlightTab(5);
				}
			});
			view.getRecommendTabLayout().setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) {
					view.getRecyclerView().stopScroll();
					// Reads picList when clicked, so it uses the size from the latest detail-image
					// response.
					int toIndex = picList.size() + 6;
					layoutManager.scrollToPositionWithOffset(toIndex, DensityUtil.dp2px(0d));
					highlightTab(toIndex);
				}
			});
			// The tabs start unclickable; onScrolled enables them once the title alpha passes 0.3.
			view.getTabLayout().setClickable(false);
			view.getDetailTabLayout().setClickable(false);
			view.getRecommendTabLayout().setClickable(false);
		}

	}


	/**
	 * Refreshes the saved point-switch settings that updatePriceAndCountdown, onShareClick and
	 * showSharePointGuide read. It only writes preferences and does not redraw anything.
	 */
	private void loadPointInfo() {
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put("r", "integral/get-center-integral");
		ApiClient.create("http://mapi.catalog.example/")
				.getPointInfo(ParamsUtil.buildParams(paramsMap, activity))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ResponsePointInfo>()
				{
					@Override
					public void accept(ResponsePointInfo response) {
						if (null != response) {
							// Either a success status or a success code is accepted, and the data
							// is saved only when the response object itself is present.
							if (response.getStatus() == ApiCode.SUCCESS || response.getCode() == ApiCode.SUCCESS) {
								PointInfoBean bean = response.getData();
								PointInfoPrefs.save(context, bean);
							}
						}
					}
				}, new Consumer<Throwable>()
				{
					@Override
					public void accept(Throwable throwable) {
						throwable.printStackTrace();
					}
				});
	}

	/**
	 * Redraws the collect button for state 0 or 1 and plays the scale animation; any other value
	 * leaves the icon and text unchanged. The click listener is set again on every call.
	 */
	private void refreshCollectState() {
		//更新收藏状态
		if (collectState == 0) {
			view.getCollectImage().setBackgroundResource(R.drawable.detail_tab_like_default);
			view.getCollectText().setText("收藏");
			playScaleAnimation(view.getCollectLayout());
		} else if (collectState == 1) {
			view.getCollectImage().setBackgroundResource(R.drawable.detail_tab_like_selected);
			view.getCollectText().setText("已收藏");
			playScaleAnimation(view.getCollectLayout());
		}
		view.getCollectLayout().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view) {
				toggleCollect();
			}
		});
	}

	private void toggleCollect() {

		// Without a login, the tap only opens the login screen and the state is untouched.
		if (LoginUtil.isLogin(context)) {
			// Disabled for the length of the request so repeated taps cannot send overlapping add
			// or remove calls; each response and error path enables it again.
			view.getCollectLayout().setEnabled(false);
			if (collectState == 0) {
				Map<String, Object> paramsMap = new HashMap<>();
				paramsMap.put("r", ParamsUtil.toPart("center/add-collection"));
				paramsMap.put("id", ParamsUtil.toPart(goodsId));
				ApiClient.create("https://mapi.catalog.example/")
						.postCenter(ParamsUtil.buildBody(paramsMap, activity))
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Consumer<ResponseUserCenter>()
						{
							@Override
							public void accept(ResponseUserCenter response) {
								view.getCollectLayout().setEnabled(true);
								if (response != null) {
									int status = response.getStatus();
									if (status == ApiCode.SUCCESS) {
										ToastUtil.show("收藏成功");
										collectState = 1;
										refreshCollectState();
									} else if (status == 1272) {
										ToastUtil.show("收藏成功");
										collectState = 1;
										refreshCollectState();
									} else {
										// For any other status, the toast shows the "msg" field of
										// the first element of the response data array.
										ToastUtil.show(response.getData().getAsJsonArray().get(0).getAsJsonObject().get("msg").getAsString() + " ");
									}
								} else {
									ToastUtil.show("收藏失败");
								}
							}
						}, new Consumer<Throwable>()
						{
							@Override
							public void accept(Throwable throwable) {
								LogUtil.log("GoodsDetailAcPresenter---setCollectClick--do--throwable--->HTTP_ERROR-异常");
								LogUtil.log("GoodsDetailAcPresenter---setCollectClick--do--throwable--->" + throwable.toString());
								throwable.printStackTrace();
								view.getCollectLayout().setEnabled(true);
								ToastUtil.show("网络连接失败~");
							}
						});

			} else if (collectState == 1) {
				Map<String, Object> paramsMap = new HashMap<>();
				paramsMap.put("r", ParamsUtil.toPart("center/del-collection"));
				paramsMap.put("id", ParamsUtil.toPart(goodsId));
				ApiClient.create("https://mapi.catalog.example/")
						.postCenter(ParamsUtil.buildBody(paramsMap, activity))
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Consumer<ResponseUserCenter>()
						{
							@Override
							public void accept(ResponseUserCenter response) {
								view.getCollectLayout().setEnabled(true);
								// In the remove branch a null response only enables the button
								// again; no toast is shown.
								if (response != null) {
									int status = response.getStatus();
									if (status == ApiCode.SUCCESS) {
										collectState = 0;
										refreshCollectState();
									} else {
										ToastUtil.show(response.getData().getAsJsonArray().get(0).getAsJsonObject().get("msg").getAsString() + " ");
									}
								}
							}
						}, new Consumer<Throwable>()
						{
							@Override
							public void accept(Throwable throwable) {
								LogUtil.log("GoodsDetailAcPresenter---setCollectClick--cancel--throwable--->HTTP_ERROR-异常");
								LogUtil.log("GoodsDetailAcPresenter---setCollectClick--cancel--throwable--->" + throwable.toString());
								throwable.printStackTrace();
								view.getCollectLayout().setEnabled(true);
								ToastUtil.show("网络连接失败~");
							}
						});
			}
		} else {
			// Starts the login screen without requesting a result, so the state is not refreshed
			// when the user returns.
			Intent intent = new Intent(activity, UserLoginActivity.class);
			activity.startActivity(intent);
		}
	}

	/**
	 * Offers authorization before sharing. The button starts the authorization flow, while the
	 * close action still opens the share page without it.
	 */
	private void showAuthorizeDialog() {
		AuthorizeDialog.Builder builder = new AuthorizeDialog.Builder(activity);
		builder.setCancelable(true);
		builder.setImage(Integer.valueOf(R.drawable.icon_norm_dialog_remind_tb));
		builder.setMessage("请先完成淘宝授权");
		builder.setButtonText("去授权");
		builder.setButtonListener(new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) {
				CouponUtil.startAuth(activity);
				dialog.dismiss();
			}
		});
		builder.setCloseListener(new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) {
				openShareActivity();
				dialog.dismiss();
			}
		});
		AuthorizeDialog authorizeDialog = builder.create();
		// Outside taps do not close it; back still can, since setCancelable is true.
		authorizeDialog.setCanceledOnTouchOutside(false);
		authorizeDialog.show();
	}

	/**
	 * Passes the current shareBean under "intentGoodsShareBean" together with a fixed page title.
	 */
	private void openShareActivity() {
		if (shareBean != null) {
			Intent intent = new Intent(activity, GoodsShareActivity.class);
			intent.putExtra("intent_title", "商品分享");
			Bundle bundle = new Bundle();
			bundle.putSerializable("intentGoodsShareBean", shareBean);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		} else {
			ToastUtil.show("获取分享失败");
		}
	}

	private void showLoading() {
		view.getLoadingView().setVisibility(View.VISIBLE);
	}

	/**
	 * Also scrolls the list to the top so the page starts at the banner once content arrives.
	 */
	private void hideLoading() {
		if (view.getRecyclerView() != null) {
			view.getRecyclerView().scrollToPosition(0);
		}
		view.getLoadingView().setVisibility(View.GONE);
	}

	private void showNetworkError() {
		view.getNetworkErrorView().setVisibility(View.VISIBLE);
	}


	/**
	 * Entry point, also used by the retry button. It shows loading, hides the error layout, loads
	 * the stored config, rebuilds the list through initView, then requests the detail record.
	 */
	@Override
	public void loadData() {
		showLoading();
		view.getErrorLayout().setVisibility(View.GONE);
		// The query is run twice: once to check that any row exists and once to take the first
		// row.
		if (configStore.query("id=id", "id").size() > 0)
			appConfig = (App_Config) configStore.query("id=id", "id").get(0);
		initView();
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put("r", "details/details");
		paramsMap.put("id", goodsId);
		paramsMap.put("relation_id", relationId);


		paramsMap.put("origin", origin);
		// Asks the detail endpoint to leave out recommendations, which loadRecommendations fetches
		// separately.
		paramsMap.put("remove_recommend", "1");

		disposables.add(ApiClient.create("http://mapi.catalog.example/")
				.getGoodsDetail(ParamsUtil.buildParams(paramsMap, activity))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ResponseGoodsDetailNew>()
				{
					@Override
					public void accept(ResponseGoodsDetailNew response) {
						int status = response.getStatus();

						if (status == ApiCode.SUCCESS) {
							goodsDetail = response.getData();
							// Must come before updatePriceAndCountdown, which compares the
							// record's times with this server time.
							ServerTimeUtil.setServerTime(response.getServer_time());
							saveToHistory(goodsDetail);
							// Order matters below: loadGoodsPoints sets goodsId synchronously, and
							// bindGoodsModels and loadRecommendations read it after that.
							updatePriceAndCountdown(goodsDetail);
							loadGoodsPoints(goodsDetail);
							bindGoodsModels(goodsDetail);
							loadDetailImages(goodsDetail);
							loadRecommendations(goodsDetail);
							buildShareBean(goodsDetail);
							showSharePointGuide();
						} else {
							// A non-success status stops the chain here; no follow-up requests are
							// sent and the retry layout is shown.
							hideLoading();
							showRetry();
						}
					}
				}, new Consumer<Throwable>()
				{

					@Override
					public void accept(Throwable throwable) {
						hideLoading();
						LogUtil.log("GoodsDetailAcPresenter---setBaseData-throwable--->HTTP_ERROR-异常");
						LogUtil.log("GoodsDetailAcPresenter---setBaseData-throwable--->" + throwable.getMessage());
						if (throwable instanceof JsonSyntaxException)
							showNetworkError();
						else
							showRetry();
					}
				}));

	}

	/**
	 * Logs a coupon-buy click event and then asks the server for the user's running total of money
	 * saved, which it stores for later display.
	 */
	public void recordCouponSaving(Activity activity, final String goodsId, String origin, String couponValue) {

		// Stat failures are logged and skipped so the saving request is still sent.
		try {
			StatEvent statEvent = new StatEvent();
			statEvent.setEventType("click");
			statEvent.setEventName("领券购买");
			statEvent.setPageType("coupon");
			statEvent.setPageId(eventRoute);
			Properties properties = new Properties();
			properties.put("gid", goodsId);
			statEvent.setProperties(properties);
			// The event uses the context field, while the activity parameter is only used to build
			// the request body below.
			EventTracker.onEvent(context,
					statEvent.getEventType(),
					statEvent.getEventName(),
					statEvent.getPageId(),
					statEvent.getPageType(),
					statEvent.getProperties());
		} catch (Exception e) {
			LogUtil.log("DtkStatUtil-Exception-->" + Log.getStackTraceString(e));
		}

		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("r", ParamsUtil.toPart("center/saving-money"));
		paramsMap.put("id", ParamsUtil.toPart(goodsId));
		paramsMap.put("origin", ParamsUtil.toPart(origin));
		paramsMap.put("coupon_value", ParamsUtil.toPart(couponValue));

		ApiClient.create("https://mapi.catalog.example/")
				.postCenter(ParamsUtil.buildBody(paramsMap, activity))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer()
				{
					public void handleResponse(ResponseUserCenter centerSavingData) {
						String status = centerSavingData.getStatus() + "";
						// Compares the status as text with "0"; on a match the "saving" value in
						// the data object is stored as a string.
						if (status.equals("0")) {
							String totalSavePrice = centerSavingData.getData().getAsJsonObject().get("saving").getAsString();
							AppPrefs.setSavingMoney(totalSavePrice);
						}
					}

					@Override
					public void onComplete() {
					}

					@Override
					public void onError(Throwable throwable) {
						LogUtil.log("GoodsDetailNewAcPresenter--setSaveMoney-onError->" + Log.getStackTraceString(throwable));
					}

					@Override
					public void onNext(Object response) {
						handleResponse((ResponseUserCenter) response);
					}

					@Override
					public void onSubscribe(Disposable disposable) {
						disposables.add(disposable);
					}
				});
	}


	/**
	 * The authorization dialog is reached on one path only: the origin share switch is on, the
	 * user is logged in, and the account is not authorized. Every other path opens the share page
	 * directly.
	 */
	@Override
	public void onShareClick() {
		PointInfoBean bean = PointInfoPrefs.get(context);

		if (bean != null) {
			boolean isOpenShare = bean.getShareGoodsOriginSwitch() == 1;


			if (isOpenShare) {
				if (LoginUtil.isLogin(context)) {
					if (!LoginUtil.isTbAuthorized(context)) {
						showAuthorizeDialog();
					} else {
						openShareActivity();
					}
				} else
					openShareActivity();
			} else {
				openShareActivity();
			}
		} else
			openShareActivity();
	}

	/**
	 * Shows the error layout and points its retry button at loadData, which rebuilds the page from
	 * scratch.
	 */
	public void showRetry() {
		view.getErrorLayout().setVisibility(View.VISIBLE);
		view.getRetryButton().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view) {
				loadData();
			}
		});
	}

	@Override
	public void onMoreClick() {
		MorePopup.show(activity, intentBean, view.getMoreLayout());
	}

	@Override
	public void onResume() {
		// Re-binds the label model on return to the screen. Before initView has created the
		// adapter, neither the labels nor isResumed change.
		if (adapter != null) {
			adapter.updateLabel(labelModel);
			isResumed = true;
		}
	}

	@Override
	public void onPause() {
		if (adapter != null)
			isResumed = false;
	}

	/**
	 * 配置已开启状态下，判断是否已经对新用户展示过新Tip。
	 * <p>判断是否展示过新用户tip，存在，否则展示</p>
	 */
	public void showSharePointGuide() {
		// Both the origin share switch and the goods share switch must be 1. The guide is skipped
		// whenever no point info has been saved.
		PointInfoBean bean = PointInfoPrefs.get(context);
		boolean shareGoodsOriginSwitchOnOff = bean != null && bean.getShareGoodsOriginSwitch() == 1 && bean.getShareGoodsSwitch() == 1;
		if (shareGoodsOriginSwitchOnOff) {
			int showGuide = ShareGuidePrefs.getState(context);
			if (showGuide != 1) {
				// Posted to the target view's queue so the guide is built after the view is laid
				// out and can be highlighted.
				view.getShareIntroView().post(new Runnable()
				{
					@Override
					public void run() {
						GuideBuilder builder = new GuideBuilder();
						builder.setTargetView(view.getShareIntroView()).setAutoDismiss(true).setAlpha(178);
						builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener()
						{
							@Override
							public void onShow() {
							}


							@Override
							public void onDismiss() {
							}
						});
						ShareGuideComponent guideView = new ShareGuideComponent(context, 0, 0);
						// The lambda reads guideDialog when the close button is clicked, after the
						// assignment below has run.
						guideView.setOnCloseListener(() -> guideDialog.dismiss());

						builder.addComponent(guideView);
						guideDialog = builder.createGuide();
						guideDialog.show(activity);

						// Marked as shown right after display, so later loads skip the guide even
						// if it was dismissed at once.
						ShareGuidePrefs.setState(context, 1);
					}
				});
			}
		}
	}

}
