/*
 * Bottom-navigation host. onCreate looks up every view, then creates the presenter with this
 * activity as its IndexAcView and calls init, userVisit, checkAppUpdate, requestAdPopularize,
 * requestTimingPop and handleLaunchIntent in that order. Later intents are routed to a tab and to
 * the current page, back key presses go to the home page first, and the home page's refresh
 * callbacks re-request the pop-ups.
 */
package com.bridenor.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.bridenor.shoppingguide.page.index.aindex.presenter.IndexAcPresenter;
import com.bridenor.shoppingguide.page.index.aindex.presenter.IndexPresenter;
import com.bridenor.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.bridenor.shoppingguide.ui.activity.base.BaseIndexActivity;
import com.bridenor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dataoke.shoppingguide.app764635.R;

/**
 * 启动页：底部导航的各Tab，活动弹窗、定时弹窗和版本更新检查
 */
public class IndexActivity extends BaseIndexActivity implements IndexAcView {
    private IndexPresenter presenter;
    private ViewPager viewPager;
    private RecyclerView indicatorRecycler;
    private ImageView indicatorBackground;
    private View adLayout;
    private ImageView adImage;
    private View adCloseButton;
    private View userPopLayout;
    private ImageView userPopImage;
    private View userPopCloseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are found before the presenter exists, so its getters already return them during
        // init.
        setContentView(R.layout.activity_index);
        viewPager = findViewById(R.id.viewpager_index);
        indicatorRecycler = findViewById(R.id.recycler_index_indicator);
        indicatorBackground = findViewById(R.id.img_index_indicator_bac);
        adLayout = findViewById(R.id.relative_index_ad_pop);
        adImage = findViewById(R.id.img_index_ad_pop);
        adCloseButton = findViewById(R.id.tv_index_ad_pop_close);
        userPopLayout = findViewById(R.id.linear_index_user_pop);
        userPopImage = findViewById(R.id.img_index_user_pop);
        userPopCloseButton = findViewById(R.id.tv_index_user_pop_close);
        presenter = new IndexAcPresenter(this);
        presenter.init();
        presenter.userVisit();
        presenter.checkAppUpdate();
        presenter.requestAdPopularize();
        presenter.requestTimingPop();
        presenter.handleLaunchIntent();
    }

    /**
     * 跳转到某个Tab（intent_tab，见 JumpUtil），其余交给当前Tab
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent, and so the presenter, see this one instead
        // of the launch intent.
        setIntent(intent);
        String tab = intent.getStringExtra("intent_tab");
        // Without the extra the current tab stays.
        if (tab != null) {
            presenter.selectTab(tab);
        }
        // Looked up after selectTab, so the page current at this point gets the intent; a null
        // page is skipped.
        BaseChildFragment fragment = presenter.getFragment(viewPager.getCurrentItem());
        if (fragment != null) {
            fragment.onNewIntent(intent);
        }
    }

    /**
     * 首页的分类弹层打开时，返回键先关闭它
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when the current page is the home fragment; a true result means the key was used
        // and is not passed on.
        if (presenter.getFragment(viewPager.getCurrentItem()) instanceof IndexHomeNewFragment
                && IndexHomeNewFragment.handleKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 首页下拉刷新时重新请求活动弹窗和定时弹窗
     */
    public void onHomePickRefresh() {
        // Only the ad pop-up is requested here; the timed pop-up waits for afterHomePickRefresh.
        presenter.requestAdPopularize();
    }

    public void afterHomePickRefresh() {
        presenter.requestTimingPop();
    }

    @Override
    public BaseIndexActivity getActivity() {
        return this;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public RecyclerView getIndicatorRecycler() {
        return indicatorRecycler;
    }

    @Override
    public ImageView getIndicatorBackground() {
        return indicatorBackground;
    }

    @Override
    public View getAdLayout() {
        return adLayout;
    }

    @Override
    public ImageView getAdImage() {
        return adImage;
    }

    @Override
    public View getAdCloseButton() {
        return adCloseButton;
    }

    @Override
    public View getUserPopLayout() {
        return userPopLayout;
    }

    @Override
    public ImageView getUserPopImage() {
        return userPopImage;
    }

    @Override
    public View getUserPopCloseButton() {
        return userPopCloseButton;
    }
}
