/*
 * Hosts the product share screen: views are bound from activity_goods_detail_share, and the
 * activity itself only sets the title, the back action and the network-settings link. Every other
 * widget is handed out unchanged through the GoodsShareView getters. The presenter is created in
 * initPresenter and used in loadData, which calls init and then start, so initPresenter must have
 * run before loadData. Taps on the back view come to onClick, which finishes the activity. The
 * loading and error layouts are exposed here but not shown or hidden by this class.
 */
package com.bridenor.shoppingguide.page.detail;

import android.app.Activity;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.detail.presenter.GoodsSharePresenter;
import com.bridenor.shoppingguide.page.detail.presenter.ShareLifecycle;
import com.bridenor.shoppingguide.ui.activity.base.BaseActivity;
import com.bridenor.shoppingguide.ui.widget.ScrollEditText;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;
import com.bridenor.shoppingguide.util.statusbar.ImmersiveBarHelper;
import com.dtk.lib_view.MarqueeTextView;

/**
 * Share screen for one product, a passive view behind GoodsShareView; GoodsSharePresenter
 * fills and drives every widget exposed by the getters below.
 */
public class GoodsShareActivity extends BaseActivity implements GoodsShareView
{

    /**
     * Receives the screen title in initView.
     */
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    /**
     * This is the back view bound from R.id.linear_left_back. initView makes this activity its
     * click listener, so taps arrive in onClick.
     */
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;

    @Bind(R.id.ll_title_bar)
    LinearLayout             ll_title_bar;
    /**
     * The field is typed as the ShareLifecycle interface and stays null until initPresenter
     * assigns it. loadData therefore fails with a NullPointerException if it runs first.
     */
    private ShareLifecycle   presenter;
    // 数据、网络异常-提示语
    @Bind(R.id.btn_net_error_reload)
    Button                   btnErrorReload;   // 重新加载
    /**
     * Its only listener is set in initNetErrorClickListener, and that listener opens the network
     * settings.
     */
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView                 tvNetErrorGoNetSetting; // 跳转到设置


    // --- 网络异常错误布局
    @Bind(R.id.linear_net_error_reload)
    LinearLayout                   linearErrorReload;

    // --- 加载中的提示：布局 ---
    @Bind(R.id.linear_loading)
    LinearLayout                   linearLoading;
    /**
     * The presenter reaches this text through getLoadingMessageText.
     */
    @Bind(R.id.custom_dialog_progress_message)
    TextView                 tvLoadingMessage;

    //分享图片文案内容
    @Bind(R.id.linear_share_text_content_base)
    LinearLayout linear_share_text_content_base;
    //分享带图内容
    @Bind(R.id.linear_share_pic_content_base)
    LinearLayout         linear_share_pic_content_base;
    /**
     * The top block of the poster is returned by getTopLayout. The product image, title and price
     * views inside it each have their own getter.
     */
    @Bind(R.id.cst_goods_share_code_pic_base)
    ConstraintLayout     cst_goods_share_code_pic_base;
    @Bind(R.id.linear_goods_share_code_pic_base)
    LinearLayout         linear_goods_share_code_pic_base;
    //商品缩略方图
    @Bind(R.id.img_goods_pic)
    ImageView            img_goods_pic;
    //商品标题
    @Bind(R.id.tv_goods_title)
    TextView             tv_goods_title;
    //商品标签
    @Bind(R.id.tv_goods_price_tag)
    TextView             tv_goods_price_tag;
    //商品价格
    @Bind(R.id.tv_goods_price)
    TextView             tv_goods_price;
    //商品原价
    @Bind(R.id.tv_goods_price_original)
    TextView             tv_goods_price_original;
    //商品二维码
    @Bind(R.id.img_goods_tb_detail_url_code)
    ImageView            img_goods_tb_detail_url_code;
    //商品优惠券
    @Bind(R.id.tv_goods_coupon_value)
    TextView             tv_goods_coupon_value;
    //商品有效期
    @Bind(R.id.tv_goods_overdue)
    TextView             tv_goods_overdue;
    //商品文案
    @Bind(R.id.edt_share_text)
    ScrollEditText       edt_share_text;
    /**
     * The first of three picture items. Items 1 to 3 follow the same layout, image and checkbox
     * pattern.
     */
    @Bind(R.id.cst_pic_select1)
    ConstraintLayout     cst_pic_select1;
    @Bind(R.id.img_share_code_pic1)
    ImageView            img_share_code_pic1;
    @Bind(R.id.ceb_pic_select1)
    CheckBox             ceb_pic_select1;
    @Bind(R.id.cst_pic_select2)
    ConstraintLayout     cst_pic_select2;
    @Bind(R.id.img_share_code_pic2)
    ImageView            img_share_code_pic2;
    @Bind(R.id.ceb_pic_select2)
    CheckBox             ceb_pic_select2;
    @Bind(R.id.cst_pic_select3)
    ConstraintLayout     cst_pic_select3;
    @Bind(R.id.img_share_code_pic3)
    ImageView            img_share_code_pic3;
    @Bind(R.id.ceb_pic_select3)
    CheckBox             ceb_pic_select3;
    @Bind(R.id.linear_goods_share_text)
    LinearLayout         linear_goods_share_text;
    @Bind(R.id.linear_goods_share_pic)
    LinearLayout         linear_goods_share_pic;
    //提醒布局
    @Bind(R.id.linear_share_goods_remind)
    LinearLayout         linear_share_goods_remind;
    //提醒文字
    @Bind(R.id.tv_share_goods_remind)
    MarqueeTextView            tv_share_goods_remind;
    /**
     * The reminder rule layout is returned only through getRemindRuleLayout.
     */
    @Bind(R.id.linear_share_goods_remind_rule)
    LinearLayout         linear_share_goods_remind_rule;

    /**
     * Placeholder only; initView overwrites it before it is shown.
     */
    private String           title = "Title";


    /**
     * The getters return the bound fields as they are, so they give null before binding and after
     * unbinding. Callers should use them only while the views are bound.
     */
    @Override
    public ImageView getCodeImage(){
        return img_goods_tb_detail_url_code ;
    }



    @Override
    public TextView getCouponValueText(){
        return tv_goods_coupon_value ;
    }

    @Override
    public TextView getOverdueText(){
        return tv_goods_overdue ;
    }

    @Override
    public ScrollEditText getInputEdit(){
        return edt_share_text ;
    }

    /**
     * The item getters come in threes per picture (layout, image, checkbox), so the presenter can
     * address each of the three choices separately.
     */
    @Override
    public ConstraintLayout getItem1Layout(){
        return cst_pic_select1 ;
    }
    @Override
    public ImageView getItem1Image(){
        return img_share_code_pic1 ;
    }
    @Override
    public CheckBox getItem1Check(){
        return ceb_pic_select1 ;
    }

    @Override
    public ConstraintLayout getItem2Layout(){
        return cst_pic_select2 ;
    }
    @Override
    public ImageView getItem2Image(){
        return img_share_code_pic2 ;
    }
    @Override
    public CheckBox getItem2Check(){
        return ceb_pic_select2 ;
    }

    @Override
    public ConstraintLayout getItem3Layout(){
        return cst_pic_select3 ;
    }
    @Override
    public ImageView getItem3Image(){
        return img_share_code_pic3 ;
    }
    @Override
    public CheckBox getItem3Check(){
        return ceb_pic_select3 ;
    }

    @Override
    public LinearLayout getShareTextLayout(){
        return linear_goods_share_text ;
    }
    @Override
    public LinearLayout getSharePicLayout(){
        return linear_goods_share_pic ;
    }
    @Override
    public LinearLayout getRemindLayout(){
        return linear_share_goods_remind ;
    }

    /**
     * The return type is MarqueeTextView rather than TextView, so the caller gets the marquee
     * widget's own type.
     */
    @Override
    public MarqueeTextView getMarqueeText(){
        return tv_share_goods_remind ;
    }
    @Override
    public LinearLayout getRemindRuleLayout(){
        return linear_share_goods_remind_rule ;
    }


    /**
     * 布局ID
     *
     * @return 布局ID
     */
    @Override
    public int getLayoutId() { return R.layout.activity_goods_detail_share; }

    /**
     * 数据加载的Presenter
     */
    @Override
    public void  initPresenter(){
        // Passes this activity as the view. The presenter later gets widgets through the getters
        // and the Activity through getActivity.
        presenter = new GoodsSharePresenter(this);
    }

    /**
     * 读取Intent中的数据入口
     */
    @Override
    protected void initTag(){
        // The tag gets an underscore prefix. If the extra is absent, getStringExtra returns null
        // and the concatenation yields "_null" instead of throwing.
        tag = "_" + intent.getStringExtra("intent_tag");
    }

    /**
     * View层的具体初始化入口
     */
    @Override
    public void initView(Bundle savedInstanceState)
    {
        // Replaces the "Title" placeholder before the text reaches the title view.
        title = "分享商品";


        // The activity itself is the listener, so the click is resolved by id in onClick.
        linearRightBack.setOnClickListener(this);
        //设置中间文字描述
        tvGoodsListTitle.setText(title);

        // This reads ll_title_bar, so it relies on views already being bound when initView runs.
        ImmersiveBarHelper.setImmersiveTitleBar(this, ll_title_bar ,false);

        // Only the settings link is wired here; the reload button goes to the presenter through
        // getReloadButton.
        initNetErrorClickListener(); // 网络异常-点击监听
    }

    /**
     * 数据请求的入口
     */
    @Override
    protected void loadData() {
        // init is called before start on every load, and start is given 70002 unchanged.
        presenter.init() ;
        presenter.start(70002);
    }

    @Override
    public Activity getActivity()
    {
        // Lets the presenter, which holds only the GoodsShareView interface, obtain the Activity
        // instance.
        return this;
    }


    // ---------- 页面显示相关 ----------
    /**
     * 网络异常时点击跳转到网络设置
     */
    public void initNetErrorClickListener(){
        // The anonymous listener names GoodsShareActivity.this, because a plain this inside it
        // would refer to the listener and not the Activity.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                NetSettingNavigator.openNetSetting(GoodsShareActivity.this);
            }
        });
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    /**
     * 加载中的LinearLayout布局
     *
     * @return LinearLayout
     */
    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingMessageText() {
        return tvLoadingMessage;
    }

    /**
     * 添加异常提示的LinearLayout布局
     */
    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getSharePicContentLayout() {
        return linear_share_pic_content_base;
    }

    @Override
    public LinearLayout getPosterLayout() {
        return linear_goods_share_code_pic_base;
    }

    @Override
    public ConstraintLayout getTopLayout(){
        return cst_goods_share_code_pic_base ;
    }
    @Override
    public ImageView getTopImage(){
        return img_goods_pic ;
    }
    @Override
    public TextView getTopTitleText(){
        return tv_goods_title ;
    }
    @Override
    public TextView getPriceTagText(){
        return tv_goods_price_tag ;
    }
    @Override
    public TextView getPriceText(){
        return tv_goods_price ;
    }
    @Override
    public TextView getOriginalPriceText(){
        return tv_goods_price_original ;
    }


    // ---------- 页面点击相关 ----------
    /**
     * Goods页面点击事件响应 - 点击按钮
     */
    @Override
    public void onClick(View v)
    {
        // Only the back id is handled. Any other view that uses this activity as its listener
        // falls to the default branch and is ignored.
        switch (v.getId())
        {
            case R.id.linear_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Adds nothing beyond the superclass call.
        super.onCreate(savedInstanceState);
    }

}
