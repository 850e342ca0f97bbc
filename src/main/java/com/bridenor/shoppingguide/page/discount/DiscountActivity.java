/*
 * Hosts a titled screen with a custom tab strip, a view pager and floating buttons, and hands
 * loading to a presenter through the DiscountView accessors. initPresenter creates the presenter
 * that initView then uses, so it must run first. onCreate publishes the pager and floating-button
 * views in static fields, which the list fragments read through the static getters. Those getters
 * return null until an activity instance has run onCreate, and each new instance overwrites them.
 */
package com.bridenor.shoppingguide.page.discount;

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
import com.bridenor.shoppingguide.page.discount.presenter.DiscountActivityPresenter;
import com.bridenor.shoppingguide.page.discount.presenter.DiscountActivityPresenterImpl;
import com.bridenor.shoppingguide.ui.activity.base.BaseFgActivity;
import com.bridenor.shoppingguide.ui.widget.HackyViewPager;
import com.bridenor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.bridenor.shoppingguide.util.statusbar.ImmersiveBarHelper;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;
import com.bridenor.shoppingguide.util.stat.PageTracker;

public class DiscountActivity extends BaseFgActivity implements DiscountView {

    //页面信息
    private String title = "Title";
    /**
     * Found inside the tab strip that initView inflates, so it is null until then and getTabLayout
     * returns null before initView.
     */
    private CustomTabLayout tabLayout;
    /**
     * Static and public so code outside the activity can reach the pager. It holds the pager of
     * whichever activity most recently ran onCreate.
     */
    public static HackyViewPager viewPager;
    @Bind(R.id.img_title)
    ImageView img_title;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    //网络错误
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    //Tab
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.layout_title_discount)
    LinearLayout layout_title_discount;
    //悬浮按钮屏幕数量当前位置
    private static TextView tvFloatBtnNumCurrent;
    //悬浮按钮屏幕数量总量
    private static TextView tvFloatBtnNumTotal;
    //悬浮按钮屏幕数量
    private static LinearLayout floatBtnNumLayout;
    //悬浮按钮去顶部
    private static LinearLayout floatToTopLayout;
    //悬浮按钮
    private static RelativeLayout floatBtnLayout;
    /**
     * Set by initPresenter. initView calls loadData on it, so it must be non-null by then.
     */
    protected DiscountActivityPresenter presenter;

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Inflates the tab strip with tab as the parent for layout params but without attaching,
        // then adds it explicitly. The lookup on the next line depends on it being added.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_discount, tab, false));
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(15.0F, 15.0F);
        // Reads the title passed by the caller; it is null when the intent lacks the extra.
        title = intent.getStringExtra("intent_title");
        presenter.loadData();
        linear_left_back.setOnClickListener(this);
        initNetErrorClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount;
    }

    @Override
    public void initPresenter() {
        presenter = new DiscountActivityPresenterImpl(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the back row is handled; any other click that reaches this listener is ignored.
        switch (id) {
            case R.id.linear_left_back:
                onBackClick();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so findViewById can resolve these IDs. Each result is null if
        // the layout lacks that ID.
        viewPager = findViewById(R.id.viewpager);
        tvFloatBtnNumCurrent = findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = findViewById(R.id.relative_float_btn);
        ImmersiveBarHelper.setImmersiveTitleBar(this, layout_title_discount, true);
    }

    public void onBackClick() {
        finish();
    }

    public void initNetErrorClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingNavigator.openNetSetting(DiscountActivity.this);
            }
        });
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }

    @Override
    public LinearLayout getNetErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getNetErrorButton() {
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
    protected void onResume() {
        super.onResume();
        // Records the page visit with an empty page name.
        PageTracker.trackPage(getApplicationContext(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
