/*
 * Runs the goods detail screen as a thin view: the activity owns the views bound by id, exposes
 * them through the GoodsDetailView getters, and leaves loading and most display logic to a
 * GoodsDetailNewPresenter held through the ShareContract interface. initView sizes a status-bar
 * spacer and sets window flags. It then makes the activity the click listener for back, more and
 * both share views, and starts loading through the presenter. Clicks and the back key either
 * finish the activity or are forwarded to the presenter, and resume and pause are passed on as
 * well.
 */
package com.bridenor.shoppingguide.page.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.detail.presenter.GoodsDetailNewPresenter;
import com.bridenor.shoppingguide.page.detail.presenter.ShareContract;
import com.bridenor.shoppingguide.ui.activity.base.BaseActivity;
import com.bridenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;
import com.bridenor.shoppingguide.util.statusbar.ImmersiveBarHelper;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 商品详情界面(新)
 */

public class GoodsDetailNewActivity extends BaseActivity implements GoodsDetailView {

    /**
     * These fields are package-private because GoodsDetailNewActivity$$ViewBinder, in the same
     * package, writes and clears them directly. Renaming or retyping one means changing that
     * binder too.
     */
    @Bind(R.id.view_title_bar_fix)
    View view_title_bar_fix;
    @Bind(R.id.linear_title_bac)
    LinearLayout linearTitleBac;
    @Bind(R.id.view_title_cut_line)
    View viewTitleCutLine;
    @Bind(R.id.view_title_left_bac)
    View viewTitleLeftBac;
    @Bind(R.id.view_title_right_bac)
    View viewTitleRightBac;
    @Bind(R.id.image_title_left)
    ImageView imageTitleLeft;
    @Bind(R.id.relative_title_back)
    RelativeLayout relative_title_back;
    @Bind(R.id.relative_title_more)
    RelativeLayout relative_title_more;
    @Bind(R.id.image_title_right)
    ImageView imageTitleRight;
    @Bind(R.id.linear_float_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.recycler_goods_detail)
    BetterRecyclerView recycler_goods_detail;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linear_loading;
    @Bind(R.id.relative_have_no_data)
    RelativeLayout relative_have_no_data;

    @Bind(R.id.v_detail_bottom_share_intro)
    View v_detail_bottom_share_intro;
    @Bind(R.id.linear_detail_bottom_share)
    LinearLayout linear_detail_bottom_share;
    @Bind(R.id.linear_detail_bottom_collect)
    LinearLayout linear_detail_bottom_collect;
    @Bind(R.id.img_detail_bottom_collect)
    ImageView img_detail_bottom_collect;
    @Bind(R.id.tv_detail_bottom_collect)
    TextView tv_detail_bottom_collect;
    @Bind(R.id.linear_detail_bottom_not_start)
    LinearLayout linear_detail_bottom_not_start;
    @Bind(R.id.tv_detail_bottom_not_start_remind)
    TextView tv_detail_bottom_not_start_remind;
    @Bind(R.id.linear_detail_bottom_ing_base)
    LinearLayout linear_detail_bottom_ing_base;
    @Bind(R.id.linear_detail_bottom_new_share)
    LinearLayout linear_detail_bottom_new_share;
    @Bind(R.id.tv_detail_bottom_share_point)
    TextView tv_detail_bottom_share_point;
    @Bind(R.id.tv_detail_bottom_new_share_remind)
    TextView tv_detail_bottom_new_share_remind;
    @Bind(R.id.linear_detail_bottom_new_to_buy)
    LinearLayout linear_detail_bottom_new_to_buy;
    @Bind(R.id.tv_detail_bottom_new_goods_price)
    TextView tv_detail_bottom_new_goods_price;
    @Bind(R.id.tv_detail_bottom_new_goods_origin_price)
    TextView tv_detail_bottom_new_goods_origin_price;
    @Bind(R.id.tv_detail_bottom_new_goods_price_remind)
    TextView tv_detail_bottom_new_goods_price_remind;


    @Bind(R.id.linear_detail_indicator1)
    LinearLayout linear_detail_indicator1;
    @Bind(R.id.tv_detail_indicator1)
    TextView tv_detail_indicator1;
    @Bind(R.id.view_detail_indicator1)
    View view_detail_indicator1;

    @Bind(R.id.linear_detail_indicator2)
    LinearLayout linear_detail_indicator2;
    @Bind(R.id.tv_detail_indicator2)
    TextView tv_detail_indicator2;
    @Bind(R.id.view_detail_indicator2)
    View view_detail_indicator2;
    @Bind(R.id.v_detail_indicator2_cut)
    View v_detail_indicator2_cut;

    @Bind(R.id.linear_detail_indicator3)
    LinearLayout linear_detail_indicator3;
    @Bind(R.id.tv_detail_indicator3)
    TextView tv_detail_indicator3;
    @Bind(R.id.view_detail_indicator3)
    View view_detail_indicator3;


    /**
     * Only ShareContract methods are called on it: loadData, onMoreClick, onShareClick, onResume
     * and onPause.
     */
    private ShareContract presenter;

    /**
     * 初始化
     */

    @Override
    public void initPresenter() {
        // The presenter is created here, and initView uses it when calling loadData. initPresenter
        // must therefore run before initView, or the call throws NullPointerException.
        presenter = new GoodsDetailNewPresenter(GoodsDetailNewActivity.this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail_new;
    }

    protected void initEvents() {
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    @SuppressLint("NewApi")
    public void initView(Bundle savedInstanceState) {
        // The spacer and window flags are set first. The four listeners then point at this
        // activity, whose onClick picks the action by view id.
        setupStatusBar();
        relative_title_back.setOnClickListener(this);
        relative_title_more.setOnClickListener(this);

        linear_detail_bottom_share.setOnClickListener(this);
        linear_detail_bottom_new_share.setOnClickListener(this);


        // Loading starts after the click listeners are in place, so those views already react
        // while data arrives. Only the network-settings text gets a listener of its own here; the
        // retry button is merely handed out by getRetryButton.
        presenter.loadData();
        setNetErrorClickListener();
    }

    /**
     * 设置状态栏高度
     */
    private void setupStatusBar() {
        // The spacer takes exactly the status bar's height and the full width, so the content
        // after it begins just below the bar. For example, a reported height of 72 gives a spacer
        // 72 high and MATCH_PARENT wide.
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        // The cast needs view_title_bar_fix to sit inside a RelativeLayout. In any other parent
        // its LayoutParams are another class, and this line throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_title_bar_fix.getLayoutParams();
        layoutParams.height = statusBarHeight;
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        view_title_bar_fix.setLayoutParams(layoutParams);
        ImmersiveBarHelper.setStatusBarLayout(this);
        // On API 21 and above the window draws the bar background itself with a transparent color,
        // which requires clearing the translucent flag. setStatusBarColor does not exist before
        // API 21, so older versions only set the translucent flag.
        if (Build.VERSION.SDK_INT >= 21) {//5.0及以上
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }



    /**
     * 点击事件实现
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only the four views given this listener in initView arrive here. Any other id matches no
        // case and does nothing.
        switch (v.getId()) {
            //返回
            case R.id.relative_title_back:
                closeActivity();
                break;
            // 更多菜单
            case R.id.relative_title_more:
                presenter.onMoreClick();
                break;
            // Both share containers fall through to one handler, so the presenter cannot tell
            // which of them was tapped.
            case R.id.linear_detail_bottom_new_share:
            case R.id.linear_detail_bottom_share:
                presenter.onShareClick();
                break;

        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isStatus;
        // The back key always finishes the activity and returns true, so super.onKeyDown never
        // runs for it. Every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            isStatus = true;
        } else {
            isStatus = super.onKeyDown(keyCode, event);
        }
        return isStatus;
    }

    //设置无网络动作点击事件
    public void setNetErrorClickListener() {
        // Calling this method again replaces the earlier listener, since a View holds one click
        // listener at a time.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去设置网络
                NetSettingNavigator.openNetSetting(GoodsDetailNewActivity.this);
            }
        });
    }

    //关闭界面
    public void closeActivity() {
        // Both the title back button and the hardware back key end up here, so they leave the
        // screen the same way.
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The getters below give the presenter direct access to the bound views. They return the
     * fields as they stand, which are null before binding and after unbind.
     */
    @Override
    public TextView getPriceText() {
        return tv_detail_bottom_new_goods_price;
    }

    @Override
    public TextView getOriginalPriceText() {
        return tv_detail_bottom_new_goods_origin_price;
    }

    @Override
    public LinearLayout getNewShareLayout() {
        return linear_detail_bottom_new_share;
    }

    @Override
    public LinearLayout getNotStartLayout() {
        return linear_detail_bottom_not_start;
    }

    @Override
    public LinearLayout getShareLayout() {
        return linear_detail_bottom_share;
    }

    @Override
    public TextView getNotStartText() {
        return tv_detail_bottom_not_start_remind;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linear_loading;
    }

    @Override
    public RelativeLayout getBottomBarLayout() {
        return relative_have_no_data;
    }

    @Override
    public LinearLayout getOnSaleLayout() {
        return linear_detail_bottom_ing_base;
    }

    @Override
    public LinearLayout getBuyLayout() {
        return linear_detail_bottom_new_to_buy;
    }

    /**
     * Returns the status-bar spacer whose height setupStatusBar sets.
     */
    @Override
    public View getDividerView() {
        return view_title_bar_fix;
    }

    @Override
    public LinearLayout getTitleBackgroundLayout() {
        return linearTitleBac;
    }

    @Override
    public View getTitleCutLineView() {
        return viewTitleCutLine;
    }

    @Override
    public View getBackIconBackground() {
        return viewTitleLeftBac;
    }

    @Override
    public ImageView getBackImage() {
        return imageTitleLeft;
    }

    @Override
    public View getMoreIconBackground() {
        return viewTitleRightBac;
    }

    @Override
    public RelativeLayout getMoreLayout() {
        return relative_title_more;
    }

    @Override
    public ImageView getMoreImage() {
        return imageTitleRight;
    }

    /**
     * The tab getters map the first indicator group to getTab…, the second to getDetailTab… and
     * the third to getRecommendTab…; only the second group has a divider view.
     */
    @Override
    public LinearLayout getTabLayout() {
        return linear_detail_indicator1;
    }

    @Override
    public TextView getTabTitleText() {
        return tv_detail_indicator1;
    }

    @Override
    public View getTabIndicatorView() {
        return view_detail_indicator1;
    }

    @Override
    public LinearLayout getDetailTabLayout() {
        return linear_detail_indicator2;
    }

    @Override
    public TextView getDetailTabText() {
        return tv_detail_indicator2;
    }

    @Override
    public View getDetailTabIndicator() {
        return view_detail_indicator2;
    }

    @Override
    public View getDetailTabDivider() {
        return v_detail_indicator2_cut;
    }

    @Override
    public LinearLayout getRecommendTabLayout() {
        return linear_detail_indicator3;
    }

    @Override
    public TextView getRecommendTabText() {
        return tv_detail_indicator3;
    }

    @Override
    public View getRecommendTabIndicator() {
        return view_detail_indicator3;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recycler_goods_detail;
    }

    @Override
    public View getShareIntroView() {
        return v_detail_bottom_share_intro;
    }

    /**
     * Same object as getShareLayout, so changing it through either getter affects both.
     */
    @Override
    public LinearLayout getContainerLayout() {
        return linear_detail_bottom_share;
    }

    @Override
    public LinearLayout getCollectLayout() {
        return linear_detail_bottom_collect;
    }

    @Override
    public ImageView getCollectImage() {
        return img_detail_bottom_collect;
    }

    @Override
    public TextView getCollectText() {
        return tv_detail_bottom_collect;
    }

    /**
     * Returns the same layout as getNotStartLayout, and the next getter returns the same text as
     * getNotStartText.
     */
    @Override
    public LinearLayout getHelpLayout() {
        return linear_detail_bottom_not_start;
    }

    @Override
    public TextView getServiceText() {
        return tv_detail_bottom_not_start_remind;
    }

    /**
     * Same layout as getOnSaleLayout.
     */
    @Override
    public LinearLayout getFavLayout() {
        return linear_detail_bottom_ing_base;
    }

    /**
     * disposables and intent are not declared in this class, so they come from BaseActivity or another
     * supertype.
     */
    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * Same layout as getNewShareLayout.
     */
    @Override
    public LinearLayout getFooterLayout() {
        return linear_detail_bottom_new_share;
    }

    @Override
    public View getBackTopView() {
        return linearFloatBtnToTop;
    }

    @Override
    public TextView getSharePointText() {
        return tv_detail_bottom_share_point;
    }

    @Override
    public TextView getShareText() {
        return tv_detail_bottom_new_share_remind;
    }

    @Override
    public TextView getPriceRemindText() {
        return tv_detail_bottom_new_goods_price_remind;
    }

    /**
     * getLoadingView and getNetworkErrorView return the same views as getLoadingLayout and
     * getBottomBarLayout, while getErrorLayout returns a different container.
     */
    @Override
    public LinearLayout getLoadingView() {
        return linear_loading;
    }

    @Override
    public RelativeLayout getNetworkErrorView() {
        return relative_have_no_data;
    }

    /**
     * This class gives the button no listener, so whoever fetches it decides what retry does.
     */
    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        // The presenter refreshes the labels on every resume and marks the screen paused on every
        // pause, so these calls repeat each time the screen returns to the foreground or leaves it.
        super.onResume();
        presenter.onResume();
    }

    /**
     * super.onPause runs before the presenter is told, matching onResume, where super also runs
     * first.
     */
    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    protected void initStatus() {

    }

}
