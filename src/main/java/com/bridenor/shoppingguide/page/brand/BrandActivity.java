/*
 * Hosts the brand home screen: a title bar over a top background image, a tab strip and a view
 * pager, plus a network error panel. onCreate looks up the pager and floating button views and
 * stretches the top area by the status bar height. initView adds the tab layout, reads the title
 * extra and starts the presenter, which is given this activity and reaches the views through the
 * getters at the bottom. The back area closes the page, and the settings link opens the network
 * settings screen.
 */
package com.bridenor.shoppingguide.page.brand;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.brand.presenter.BrandActivityPresenter;
import com.bridenor.shoppingguide.page.brand.presenter.BrandActivityPresenterImpl;
import com.bridenor.shoppingguide.ui.activity.base.BaseFgActivity;
import com.bridenor.shoppingguide.ui.widget.HackyViewPager;
import com.bridenor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;
import com.bridenor.shoppingguide.util.stat.PageTracker;
import com.bridenor.shoppingguide.util.statusbar.ImmersiveBarHelper;

/**
 * 品牌首页
 */
public class BrandActivity extends BaseFgActivity implements TabbedPageView {



    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_brand_top_base)
    LinearLayout linear_brand_top_base;
    @Bind(R.id.tab)
    FrameLayout tab;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;


    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_top_bar)
    ImageView img_top_bar;

    public HackyViewPager viewPager;
    private CustomTabLayout tabLayout;

    private LinearLayout floatBtnNumLayout, floatBtnToTopLayout;
    private TextView floatBtnNumCurrent, floatBtnNumTotal;
    private RelativeLayout floatBtnLayout;

    private BrandActivityPresenter presenter;

    private String title = "Title";

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // These lookups expect super.onCreate to have already set the content view; otherwise
        // findViewById returns null.
        viewPager = findViewById(R.id.viewpager);
        floatBtnNumCurrent = findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = findViewById(R.id.relative_float_btn);


        ImmersiveBarHelper.setImmersiveTitleBar(BrandActivity.this, llTitleBar, true);

        // From Lollipop on, the top block and the background image each grow by the status bar
        // height; for example a 150 px block with a 72 px status bar becomes 222 px. The casts
        // require both views to sit in a RelativeLayout, and the addition expects heights given as
        // fixed pixel sizes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusbarheight = DensityUtil.getStatusBarHeight();

            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) linear_brand_top_base.getLayoutParams();
            linearParams.height = linearParams.height + statusbarheight;
            linear_brand_top_base.setLayoutParams(linearParams);

            RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) img_top_bar.getLayoutParams();
            linearParams1.height = linearParams1.height + statusbarheight;
            img_top_bar.setLayoutParams(linearParams1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page to the tracker every time the activity comes back to the foreground,
        // not only when it is first created.
        PageTracker.trackPage(getApplicationContext(), "");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The tab layout is inflated against tab so it gets that parent's layout params, but with
        // attachToRoot false and then added by hand; tabLayout is then found inside it.
        tab.addView(LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false));

        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(15.0F, 15.0F);

        // getStringExtra returns null when the extra is absent, and that null replaces the "Title"
        // default.
        title = intent.getStringExtra("intent_title");


        // presenter is created in initPresenter; if that has not run before initView, this throws
        // a NullPointerException.
        presenter.start();

        // Clicks on the back area arrive in onClick below.
        linear_left_back.setOnClickListener(this);

        initNetErrorListener();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Net Error Listener
    ///////////////////////////////////////////////////////////////////////////

    //网络状态错误显示	监听
    public void initNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingNavigator.openNetSetting(BrandActivity.this);
            }
        });

    }

    @Override
    public void initPresenter() {
        presenter = new BrandActivityPresenterImpl(this);

    }

    public void closePage() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.linear_left_back:
                closePage();
                break;
        }

    }

    /**
     * These getters are how the presenter, which is given this activity in initPresenter, reaches
     * the views. getTabLayout returns null until initView has run, and getViewPager returns null
     * until onCreate has run.
     */
    @Override
    public BaseFgActivity getBaseActivity() {
        return BrandActivity.this;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorButton() {
        return btnErrorReload;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public TextView getTitleText() {
        return tv_title;
    }

    @Override
    public ImageView getBackgroundImage() {
        return img_top_bar;
    }

}
