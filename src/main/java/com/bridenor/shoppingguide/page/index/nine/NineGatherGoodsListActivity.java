/*
 * Shows a refreshable goods list whose title and tag come from the launching intent, and leaves
 * requesting and drawing the list to a presenter that reads the bound views through the getters.
 * initView wires pull-to-refresh, the back button and the network-settings text. loadData asks the
 * presenter to set up the recycler and request the list only while the list has no adapter.
 * Pull-to-refresh requests the list again with a different code.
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
import com.bridenor.shoppingguide.page.index.nine.presenter.NineGatherGoodsPresenterImpl;
import com.bridenor.shoppingguide.ui.activity.base.BaseActivity;
import com.bridenor.shoppingguide.util.statusbar.ImmersiveBarHelper;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;

public class NineGatherGoodsListActivity extends BaseActivity implements OnRefreshListener, NineGatherSnapView {
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    //悬浮按钮
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;

    /**
     * Created in initPresenter. onRefresh and loadData call it without a null check, so
     * initPresenter must run first.
     */
    private NineGatherGoodsPresenter presenter;
    /**
     * initView overwrites this with the intent_title extra, so the default only lasts until then.
     */
    private String title = "Title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTag() {
        // The extra is joined after an underscore, so a missing extra gives the tag "_null".
        tag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The activity itself is the click listener. onClick finishes the activity when this view,
        // id linear_left_back, is tapped.
        linearRightBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);

        setNetErrorListener();
        // Applies ImmersiveBarHelper's styling to ll_title_bar.
        ImmersiveBarHelper.setImmersiveTitleBar(this, ll_title_bar, true);
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Activity getActivity() {
        // Returns this activity so the presenter can use it as its context.
        return NineGatherGoodsListActivity.this;
    }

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
    public void onRefresh() {
        // Pull-to-refresh passes 70001, where the first load in loadData passes 70002.
        presenter.requestGoodsList(70001);
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other id are ignored.
        switch (v.getId()) {
            case R.id.linear_left_back:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initPresenter() {
        //创建逻辑控制类P层
        presenter = new NineGatherGoodsPresenterImpl(this);
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    protected void loadData() {
        // The adapter check makes loadData do nothing once the list is set up, so repeat calls do
        // not reload. initRecyclerView is called before requestGoodsList in this call.
        if (recyclerGoodsList.getAdapter() == null) {
            //初始化数据
            presenter.initRecyclerView();
            //加载首页数据
            presenter.requestGoodsList(70002);
        }
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    public void setNetErrorListener() {
        // When the text is tapped, this activity is passed to NetSettingNavigator.openNetSetting.
        // The reload button gets no listener here; it is exposed through getBtnErrorReload.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingNavigator.openNetSetting(NineGatherGoodsListActivity.this);
            }
        });
    }
}
