/*
 * Runs the home page: it inflates the layout, holds its views in fields and hands them to an
 * IndexHomePresenter, which loads the page data, tabs, search hint and sign-in state. The
 * presenter is created in initPresenter, inflateLayout looks up the views that ButterKnife does
 * not bind, onCreateView binds the annotated fields, and initViews then wires the listeners and
 * starts the presenter calls, so the presenter and both sets of views must exist by that point. A
 * category popup over a ViewPager is opened and closed through setCategoryPopVisible, with
 * categoryPopState recording whether it is open. Many views and the presenter are static so that
 * static methods (handleKey, reloadData, the getters) reach the current instance. onDestroyView
 * nulls these statics.
 */
package com.bridenor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.data.prefs.PreferenceStore;
import com.bridenor.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.bridenor.shoppingguide.page.personal.login.UserLoginActivity;
import com.bridenor.shoppingguide.page.personal.msg.MessageActivity;
import com.bridenor.shoppingguide.page.point.SignInActivity;
import com.bridenor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.bridenor.shoppingguide.ui.widget.HackyViewPager;
import com.bridenor.shoppingguide.ui.widget.MyGridView;
import com.bridenor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.common.LoginUtil;
import com.bridenor.shoppingguide.util.stat.PageTracker;
import com.bridenor.shoppingguide.util.stat.track.event.EventTracker;
import com.bridenor.shoppingguide.util.stat.track.event.StatEvent;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * 首页 - 首页
 */

public class IndexHomeNewFragment extends BaseChildFragment implements IndexHomeView , View.OnClickListener{

    /**
     * Not bound by ButterKnife: it is inflated into frame_index_home_tab_base and looked up in
     * initViews.
     */
    private CustomTabLayout tabLayout;
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;

    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base; // 搜索框base
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;

    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;

    @Bind(R.id.v_p_holder)
    View v_p_holder;

    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;

    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;

    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;


    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation; // 固顶精选

    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base; // 固顶精选
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open; // 分类精选

    @Bind(R.id.linear_float_base)
    LinearLayout linear_float_base;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    SuperDraweeView imageFloatContent;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    public static boolean initialized = false;
    /**
     * Takes the last value passed to setCategoryPopVisible, including false when nothing was
     * shown. It is public, so other code can ask whether the popup was last asked to open.
     */
    public static boolean categoryOpen = false;
    /**
     * 0 means the popup is closed and 1 means it is open. It is set to 1 on show, and set back to
     * 0 only when a hide runs while the popup is on screen. The open button switches between the
     * two actions by reading it.
     */
    private static int categoryPopState;
    private static LinearLayout categoryPopBase;
    private static MyGridView categoryGrid;
    private static View categoryPopClose;
    /**
     * Public static so other code can switch or inspect pages. It is null before inflateLayout and
     * after onDestroyView.
     */
    public static HackyViewPager viewPager;

    private LinearLayout topBase;
    public static LinearLayout pickFixationBase1;
    public static LinearLayout pickFixationBase2;
    public static LinearLayout pickFixationBase3;
    public static LinearLayout pickFixationBase4;

    /**
     * Static so that reloadData and the static helpers can use it. It is null after onDestroyView,
     * so reloadData may only be called while the view exists.
     */
    private static IndexHomePresenter presenter;
    private static LinearLayout categoryPickRemind;
    private static ImageView categoryPickPic;
    private static Animation categoryAnimation;
    private static TextView floatNumCurrent;
    private static TextView floatNumTotal;
    private static LinearLayout floatBtnNum;
    private static LinearLayout floatBtnToTop;
    private static RelativeLayout floatBtn;

    private static View snapTop;
    private static View snapBottom;
    private static LinearLayout strategyBase;
    /**
     * Background layers of the page: the Nor1 and Nor2 layers are shown or hidden with
     * pickFixationBase3 and pickFixationBase4 by setNor1Alpha and setNor2Alpha.
     */
    public static View allBacBanner, allBacNor, allBacNor1, allBacNor2;
    private VisibilityListener visibilityListener;

    /**
     * Runs after the layout is inflated and bound. It needs the presenter from initPresenter and
     * the static views from inflateLayout, because it calls the presenter and attaches listeners
     * to both.
     */
    @Override
    protected void initViews() {
        // The tab layout is inflated with attachToRoot false and then added by hand. The frame
        // still supplies its layout params at inflation, and the view can be found under the frame
        // on the next line.
        frame_index_home_tab_base.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false));
        tabLayout = frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTextSizes(14.0F, 14.0F);
        // The offset is 28 dp converted to pixels and made negative, so the tab scroll position is
        // moved 28 dp the other way.
        int offsetX = -DensityUtil.dp2px(28.0);
        tabLayout.setScrollOffset(offsetX);
        presenter.loadData();
        presenter.initTabs();
        presenter.initSearch();
        presenter.initSignIn();

        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        linear_index_home_msg_base.setOnClickListener(this);


        // Starts in the closed state: button icon and state 0 match a hidden popup, whatever was
        // left from a previous view.
        categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        categoryPopState = 0;
        categoryPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryPopVisible(false);
            }
        });
        // A tap on the popup's backdrop closes it, the same as the close view.
        categoryPopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryPopVisible(false);
            }
        });
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In state 0 the grid is reloaded and its listener reset on each opening, then the
                // popup is shown. In state 1 the popup is hidden.
                if (categoryPopState == 0) {
                    initCategoryGrid();
                    setCategoryPopVisible(true);
                } else if (categoryPopState == 1) {
                    setCategoryPopVisible(false);
                    viewPager.setFocusable(false);
                }

            }
        });
        // Page 0 shows its fixed label in full white and hides the Nor1 layer. Any other page dims
        // the label to the 70% white colour and shows that layer.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    setNor1Alpha(0f);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    setNor1Alpha(1f);
                }
            }
        });
        // The pinned first tab scrolls the tab strip back to its start and goes to page 0.
        // switchPage also closes the popup.
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabLayout.scrollTo(0, 0);
                switchPage(0);
            }
        });

        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);

        initNetErrorListener();
    }

    /**
     * Must run before initViews and before the presenter calls in onVisible, onInvisible and
     * reloadData. Each new fragment view replaces the static presenter.
     */
    @Override
    public void initPresenter() {
        presenter = new IndexHomePresenter(this);
    }

    public void initNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingNavigator.openNetSetting(getActivity());
            }
        });
    }

    /**
     * Left empty: data loading starts from initViews through presenter.loadData instead.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Sets rootView and pads the top bar by the status bar height, so its content sits below the
     * status bar. The views found here are held in static fields. setNor1Alpha(0) and
     * setNor2Alpha(0) run only after allBacNor1, allBacNor2 and pickFixationBase3 and 4 are
     * assigned, which hides both layers at start.
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        topBase = rootView.findViewById(R.id.index_home_new_top_base);
        int topStatusBar = DensityUtil.getStatusBarHeight();
        topBase.setPadding(0, topStatusBar, 0, 0);

        allBacBanner = rootView.findViewById(R.id.v_home_all_bac_banner);
        allBacNor = rootView.findViewById(R.id.v_home_all_bac_nor);
        allBacNor1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        allBacNor2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        setNor1Alpha(0);
        setNor2Alpha(0);
        snapTop = rootView.findViewById(R.id.index_home_line_snap_top);
        snapBottom = rootView.findViewById(R.id.index_home_line_snap_bottom);
        strategyBase = rootView.findViewById(R.id.index_home_strategy_base);
        categoryPopBase = rootView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = rootView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = rootView.findViewById(R.id.index_home_v_pop_close);

        viewPager = rootView.findViewById(R.id.viewpager);
        categoryPickRemind = rootView.findViewById(R.id.linear_index_home_category_pick_remind);

        categoryPickPic = rootView.findViewById(R.id.img_index_home_category_pick_pic);
        floatNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtn = rootView.findViewById(R.id.relative_float_btn);
        dragFloatViewAd = rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    /**
     * Package-private static. It is set at the end of inflateLayout and shown or hidden as the
     * category popup closes or opens.
     */
    static LinearLayout dragFloatViewAd;

    /**
     * Receives true from onVisible and false from onInvisible whenever visibilityListener is
     * non-null.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * These static getters hand out views that other code can reach without a fragment reference.
     * Each returns null before inflateLayout and after onDestroyView.
     */
    public static View getBannerBackground() {
        return allBacBanner;
    }

    public static View getNorBackground() {
        return allBacNor;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    public static View getSnapTop() {
        return snapTop;
    }

    public static View getSnapBottom() {
        return snapBottom;
    }

    public static View getStrategyPanel() {
        return strategyBase;
    }

    public static LinearLayout getDragFloatView() {
        return dragFloatViewAd;
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    public static LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }

    /**
     * Closes the popup first, so picking a page never leaves it over the content, then scrolls to
     * the page with animation.
     */
    private void switchPage(int position) {
        setCategoryPopVisible(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Returns true when Back closed an open popup, so the caller should consume the key, and false
     * when Back had nothing to close. Any other key code also returns true, because the flag
     * starts true and only the Back branch clears it.
     */
    public static boolean handleKey(int keyCode, KeyEvent event) {
        boolean popPointViewBack = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (categoryPopBase.isShown()) {
                    setCategoryPopVisible(false);
                } else {
                    popPointViewBack = false;
                }
                break;
            default:
                break;
        }
        return popPointViewBack;
    }

    /**
     * The grid position is used directly as the page index, so grid items must be in the same
     * order as the ViewPager pages. Picking an item also hides the floating button.
     */
    private void initCategoryGrid() {
        presenter.loadCategoryGrid();
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchPage(position);
                floatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Static so that handleKey can call it. Showing raises the Nor2 layer, swaps the icon, plays
     * the show animation and hides both floating views. Hiding always resets the icon, but does
     * the rest only if the popup is on screen. The popup becomes GONE only when the dismiss
     * animation ends, while the state goes to 0 at once. During that animation isShown stays true,
     * so a second hide plays the dismiss animation again.
     */
    private static void setCategoryPopVisible(boolean visible) {
        categoryOpen = visible;
        if (visible) {
            setNor2Alpha(1f);
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_close);
            categoryPopBase.setVisibility(View.VISIBLE);
            categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(categoryAnimation);
            categoryPickRemind.setVisibility(View.VISIBLE);
            categoryPopState = 1;
            floatBtn.setVisibility(View.GONE);
            dragFloatViewAd.setVisibility(View.GONE);
        } else {
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            if (categoryPopBase.isShown()) {
                setNor2Alpha(0f);
                dragFloatViewAd.setVisibility(View.VISIBLE);
                categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(categoryAnimation);
                categoryAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        categoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The close view is made clickable again here, after the popup has gone.
                        categoryPopClose.setClickable(true);
                        categoryPopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                categoryPopState = 0;
            }
        }
    }

    /**
     * An alpha of exactly 1 makes the Nor1 layer and pickFixationBase3 VISIBLE, and exactly 0
     * makes them GONE. Other values change only the transparency and leave visibility as it is.
     * Any exception is swallowed, for example from a null view once onDestroyView has run, and the
     * rest of the method is then skipped.
     */
    private static void setNor1Alpha(float alpha) {
        try {
            if (alpha == 1f) {
                allBacNor1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0f) {
                allBacNor1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            allBacNor1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    /**
     * Works the same way for the Nor2 layer and pickFixationBase4. The category popup drives it,
     * raising the layer on show and clearing it on a dismiss.
     */
    private static void setNor2Alpha(float alpha) {
        try {
            if (alpha == 1f) {
                allBacNor2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0f) {
                allBacNor2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            allBacNor2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    /**
     * This and the getters below give the presenter the views it fills through IndexHomeView.
     */
    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    @Override
    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public TextView getSearchRecommendView() {
        return tv_index_home_search_recommend;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    @Override
    public LinearLayout getStrategyBase() {
        return strategyBase;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public RelativeLayout getRelativeSignBase() {
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getNotSignBase() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignBase() {
        return linear_index_home_sign_base;
    }

    @Override
    public LinearLayout getErrorReloadView() {
        return linearErrorReload;
    }

    /**
     * Reloads the page through the static presenter. It is valid only between initPresenter and
     * onDestroyView.
     */
    public static void reloadData() {
        presenter.loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields on the view that the base class returns, before the view is
        // handed back to the framework.
        ButterKnife.bind(this, view);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    /**
     * Stores the type under the "tag" argument key, so it is kept when the framework recreates the
     * fragment.
     */
    public static IndexHomeNewFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("tag", type);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Tracks the page with an empty name, then refreshes the message dot and sign-in state.
     * Presenter exceptions are ignored so that a failed refresh does not stop the listener call.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        PageTracker.trackPage(getContext(), "");
        try {
            presenter.refreshMsgPoint();
            presenter.refreshSignIn();
        } catch (Exception e) {
        }
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    /**
     * Notifies the listener before the presenter, and any exception the presenter throws is
     * ignored.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        try {
            presenter.onPageInvisible();
        } catch (Exception e) {
        }
        if (isPrepared) {
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    /**
     * Acts only when both the INTENT_FROM_TYPE extra and the intentBean extra are present. Type 6
     * closes the popup and opens the bean's URL. Type 13 jumps to page 0 without animation and
     * passes the intent on to that page. Other types are ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && intentDataBean != null) {
            int itemType = intentDataBean.getType();
            switch (itemType) {
                case 6:
                    String intentDataUrl = intentDataBean.getUrl();
                    setCategoryPopVisible(false);
                    presenter.openUrl(intentDataUrl);
                    break;
                case 13:
                    viewPager.setCurrentItem(0, false);
                    presenter.getPage(0).onNewIntent(intent);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    /**
     * Unbinds the ButterKnife fields, saves "-1" through PreferenceStore and clears initialized.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        PreferenceStore.save("-1");
        IndexHomeNewFragment.initialized = false;
        // The static presenter and views are released with the view, so they do not keep it alive.
        categoryPopBase = null;
        categoryGrid = null;
        categoryPopClose = null;
        viewPager = null;
        pickFixationBase1 = pickFixationBase2 = pickFixationBase3 = pickFixationBase4 = null;
        presenter = null;
        categoryPickRemind = null;
        categoryPickPic = null;
        floatNumCurrent = floatNumTotal = null;
        floatBtnNum = floatBtnToTop = null;
        floatBtn = null;
        snapTop = snapBottom = null;
        strategyBase = null;
        allBacBanner = allBacNor = allBacNor1 = allBacNor2 = null;
        dragFloatViewAd = null;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public LinearLayout getFloatBase() {
        return linear_float_base;
    }

    @Override
    public LinearLayout getFloatClose() {
        return linearFloatClose;
    }

    @Override
    public SuperDraweeView getFloatImage() {
        return imageFloatContent;
    }

    @Override
    public void onClick(View v) {
        // Dispatches the three views that initViews registered with this listener. Any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.linear_index_home_search_base:
                openSearch();
                break;
            case R.id.linear_index_home_msg_base:
                openMessage();
                break;
            case R.id.relative_index_home_sign_base:
                openSign();
                break;
        }
    }

    private void openSearch() {
        setCategoryPopVisible(false);
        presenter.toSearch();
    }

    /**
     * Closes the popup, records a click event and builds its stat path. The path goes into an
     * IntentDataBean under "intentBean", the same key onNewIntent reads. Users who are not logged
     * in are sent to the login screen instead.
     */
    private void openMessage() {
        setCategoryPopVisible(false);

        StatEvent statEvent = new StatEvent();
        statEvent.setEventType("click");
        statEvent.setEventName("");
        statEvent.setPageId("");
        statEvent.setPageType("normal");
        EventTracker.onEvent(getActivity().getApplicationContext(), statEvent.getEventType(), statEvent.getEventName(), statEvent.getPageId(), statEvent.getPageType(), statEvent.getProperties());
        String eventRoute = EventTracker.buildStatPath(false, statEvent.getPageId(), statEvent.getEventName());

        if (LoginUtil.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), MessageActivity.class);
            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setEventRoute(eventRoute);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentDataBean);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Follows the same steps as openMessage, but the stat path is not passed on, and the sign-in
     * screen opens only for a logged-in user.
     */
    private void openSign() {
        setCategoryPopVisible(false);

        StatEvent statEvent = new StatEvent();
        statEvent.setEventType("click");
        statEvent.setEventName("");
        statEvent.setPageId("");
        statEvent.setPageType("normal");
        EventTracker.onEvent(getActivity().getApplicationContext(), statEvent.getEventType(), statEvent.getEventName(), statEvent.getPageId(), statEvent.getPageType(), statEvent.getProperties());
        EventTracker.buildStatPath(false, statEvent.getPageId(), statEvent.getEventName());

        if (LoginUtil.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), SignInActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
