/*
 * Fills a RecyclerView row of a goods detail page with product data: source tag, name, prices,
 * sales figures, point tags, goods tags, coupon, gift and editor text. The constructor binds the
 * annotated views and stores the activity, its application context and the presenter. bindItem
 * passes the data to bindGoodsInfo, which sets each section in turn and calls bindCouponState last
 * for the coupon button. bindCouponState compares the coupon start and end times with the server
 * time and picks one of three button states. Only the running state attaches a click handler,
 * which records the click, checks authorization and opens the coupon link.
 */
package com.bridenor.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.detail.model.GoodsDetailData;
import com.bridenor.shoppingguide.page.detail.presenter.GoodsDetailNewPresenter;
import com.bridenor.shoppingguide.util.ServerTimeUtil;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.format.CouponTimeStatus;
import com.bridenor.shoppingguide.util.format.PriceFormatter;
import com.bridenor.shoppingguide.util.navigation.ChannelUtil;
import com.bridenor.shoppingguide.util.navigation.CouponUtil;
import com.bridenor.shoppingguide.util.stat.PageTracker;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Row holder for the goods-info section. Its views are injected by resource id, and its methods
 * set them from a GoodsDetailData.
 */
public class GoodsDetailModule2GoodsInfo extends RecyclerView.ViewHolder {

    //商品信息
    @Bind(R.id.linear_top_goods_from_tag)
    LinearLayout linear_top_goods_from_tag;
    @Bind(R.id.tv_top_goods_from_tag)
    TextView tv_top_goods_from_tag;
    @Bind(R.id.tv_top_goods_name)
    TextView tv_top_goods_name;
    @Bind(R.id.tv_top_goods_price_tag)
    TextView tv_top_goods_price_tag;
    @Bind(R.id.tv_top_goods_price)
    TextView tv_top_goods_price;
    @Bind(R.id.tv_top_goods_original_price)
    TextView tv_top_goods_original_price;
    @Bind(R.id.tv_top_sold_remind)
    TextView tv_top_sold_remind;
    @Bind(R.id.tv_top_sales_volume)
    TextView tv_top_sales_volume;
    @Bind(R.id.tv_top_sales_tenth)
    TextView tv_top_sales_tenth;
    @Bind(R.id.linear_goods_detail_point_tag_base)
    LinearLayout linear_goods_detail_point_tag_base;
    @Bind(R.id.tv_goods_detail_point_no)
    TextView tv_goods_detail_point_no;
    @Bind(R.id.tv_goods_detail_share_point_no)
    TextView tv_goods_detail_share_point_no;
    @Bind(R.id.flow_layout_top_goods_tag)
    TagFlowLayout flow_layout_top_goods_tag;
    @Bind(R.id.tv_top_goods_coupon)
    TextView tv_top_goods_coupon;
    @Bind(R.id.relative_top_goods_coupon_base)
    RelativeLayout relative_top_goods_coupon_base;
    @Bind(R.id.tv_top_goods_coupon_deadline)
    TextView tv_top_goods_coupon_deadline;
    @Bind(R.id.tv_top_get_coupon)
    TextView tv_top_get_coupon;
    @Bind(R.id.relative_top_gift_base)
    RelativeLayout relative_top_gift_base;
    @Bind(R.id.tv_top_gift)
    TextView tv_top_gift;
    @Bind(R.id.tv_top_editor)
    TextView tv_top_editor;

    /**
     * The presenter, activity and context are used only inside the coupon click handler and the
     * tag adapter, and never for the binding itself.
     */
    private GoodsDetailNewPresenter presenter;
    private Activity activity;
    private Context context;

    public GoodsDetailModule2GoodsInfo(View itemView, Activity activity, GoodsDetailNewPresenter presenter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // The application context comes from the activity, so the activity must not be null here.
        // This context is used to inflate the tag views and to track clicks.
        this.context = this.activity.getApplicationContext();
        this.presenter = presenter;
    }

    /**
     * Fills every section from the data. Because holders are reused, most branches set both the
     * shown and the hidden state. Any exception stops the steps that follow it, and the error is
     * dropped.
     */
    private void bindGoodsInfo(final GoodsDetailData data) {
        // If the data is null or has an empty from-tag, nothing in the row is changed. The views
        // then keep whatever an earlier bind gave them.
        if (data != null && !TextUtils.isEmpty(data.getFromTag())) {
            try {
                linear_top_goods_from_tag.setVisibility(View.VISIBLE);
                tv_top_goods_from_tag.setText(data.getFromTag());
                tv_top_goods_name.setText(data.getGoodsName());
                //折扣信息
                boolean couponFlag = (PriceFormatter.toDouble(data.getCouponValue()) > 0.0);
                if (couponFlag) {
                    if (!TextUtils.isEmpty(data.getPriceTag())) {
                        tv_top_goods_price_tag.setText(data.getPriceTag());
                    } else {
                        tv_top_goods_price_tag.setText("价格");
                    }
                    tv_top_goods_original_price.setVisibility(View.VISIBLE);
                    // The original price is shown only when there is a coupon. It is prefixed with
                    // a yuan sign and struck through, so it reads as the price before the
                    // discount.
                    String goodsDetailOriginalPrice = "¥" + PriceFormatter.format(data.getOriginalPrice());
                    tv_top_goods_original_price.setText(goodsDetailOriginalPrice);
                    // setFlags replaces all paint flags with exactly strike-through and
                    // anti-alias. It does not add these two to the flags already set.
                    tv_top_goods_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    // Without a coupon the label is the price tag without coupon.
                    if (!TextUtils.isEmpty(data.getPriceTagWithoutCoupon())) {
                        tv_top_goods_price_tag.setText(data.getPriceTagWithoutCoupon());
                    } else {
                        tv_top_goods_price_tag.setText("价格");
                    }
                    tv_top_goods_original_price.setVisibility(View.GONE);
                }
                tv_top_goods_price.setText(PriceFormatter.format(data.getPrice()));
                String soldRemindStr = data.getSoldRemind();
                // The sold reminder is written only when it is non-empty. Otherwise the view keeps
                // its previous text.
                if (!TextUtils.isEmpty(soldRemindStr)) {
                    tv_top_sold_remind.setText(soldRemindStr);
                }
                // The sales volume is converted by convertNumber first, and that result is then
                // formatted with PriceFormatter.format.
                String goodsDetailSalesNum = PriceFormatter.format(PriceFormatter.convertNumber(data.getSalesVolume()));
                tv_top_sales_volume.setText(goodsDetailSalesNum);
                final List<String> points = data.getPointTags();
                // All three point views are hidden first, so a holder reused from an item with two
                // point tags cannot keep showing the second one.
                linear_goods_detail_point_tag_base.setVisibility(View.GONE);
                tv_goods_detail_point_no.setVisibility(View.GONE);
                tv_goods_detail_share_point_no.setVisibility(View.GONE);
                if (points != null && points.size() > 0) {
                    linear_goods_detail_point_tag_base.setVisibility(View.VISIBLE);
                    tv_goods_detail_point_no.setVisibility(View.VISIBLE);
                    // Only the first two point tags are shown. Any entries after index 1 are
                    // ignored.
                    tv_goods_detail_point_no.setText(points.get(0));
                    if (points.size() > 1) {
                        tv_goods_detail_share_point_no.setVisibility(View.VISIBLE);
                        tv_goods_detail_share_point_no.setText(points.get(1));
                    }
                } else {
                    linear_goods_detail_point_tag_base.setVisibility(View.GONE);
                }
                //商品标签
                final List<String> tags = data.getGoodsTags();
                // With a null or empty tag list the previous item's tags are removed.
                if (tags != null && tags.size() > 0) {
                    flow_layout_top_goods_tag.setAdapter(
                            new TagAdapter<String>(tags) {
                                @Override
                                public View getView(FlowLayout parent, int position, String tag) {
                                    // The default tag layout is always inflated first. It is
                                    // replaced by the right-hand layout when the item has at least
                                    // one point tag.
                                    View flowGoodsTag = LayoutInflater.from(context)
                                            .inflate(R.layout.item_flow_goods_detail_new_goods_tag, flow_layout_top_goods_tag, false);
                                    if (points != null && points.size() > 0) {
                                        flowGoodsTag = LayoutInflater.from(context)
                                                .inflate(R.layout.item_flow_goods_detail_new_goods_tag_right, flow_layout_top_goods_tag, false);
                                    }
                                    TextView tvGoodsTag = flowGoodsTag.findViewById(R.id.tv_item_flow_goods_tag_new);
                                    // Concatenating with an empty string makes a null tag show up
                                    // as the text "null" instead of causing an error.
                                    tvGoodsTag.setText(tag + "");
                                    return flowGoodsTag;
                                }
                            });
                } else {
                    // Removing the child views clears the tags drawn for an earlier item. The
                    // adapter that was set earlier is not replaced.
                    flow_layout_top_goods_tag.removeAllViews();
                }
                //优惠券
                String tvActivityCouponStr = PriceFormatter.format(data.getCouponValue());
                tv_top_goods_coupon.setText(tvActivityCouponStr);
                tv_top_goods_coupon_deadline.setText(data.getCouponDeadline());
                // Must run after the views above are set. A failure to parse the coupon times ends
                // up in this method's catch block.
                bindCouponState(data);
                //购物赠礼
                double gift = data.getGiftValue();
                if (gift > 0) {
                    relative_top_gift_base.setVisibility(View.VISIBLE);
                    String deductionNum = PriceFormatter.format(gift + "");
                    tv_top_gift.setText(deductionNum);
                } else {
                    relative_top_gift_base.setVisibility(View.GONE);
                }
                //编辑话术
                String editor = data.getEditorText();
                // The editor text is shown when present and hidden when empty. This keeps reused
                // rows from showing stale text.
                if (!TextUtils.isEmpty(editor)) {
                    tv_top_editor.setVisibility(View.VISIBLE);
                    tv_top_editor.setText(editor);
                } else {
                    tv_top_editor.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sets the coupon container and the coupon button from the coupon value and the coupon time
     * window. It uses the same positive-value test as bindGoodsInfo.
     */
    private void bindCouponState(final GoodsDetailData data) {
        boolean couponFlag = (PriceFormatter.toDouble(data.getCouponValue()) > 0.0);
        if (couponFlag) {
            relative_top_goods_coupon_base.setVisibility(View.VISIBLE);
            String dateStart = data.getCouponStartTime() + "";
            // The start and end times are turned into strings and then parsed as longs. Anything
            // that is not a whole number throws NumberFormatException here.
            long timeStart = Long.valueOf(dateStart).longValue();
            // The current time comes from the server clock, not the device clock, so that all
            // three times share one time base.
            long timeNow = ServerTimeUtil.getServerTime();
            String dateEnd = data.getCouponEndTime() + "";
            long timeEnd = Long.valueOf(dateEnd).longValue();
            long leftTime = timeStart - timeNow;
            // 0: not started, 1: running, 2: ended
            switch (com.bridenor.shoppingguide.util.format.CouponTimeStatus.getStatus(timeStart, timeNow, timeEnd)) {
                // The not-started and ended cases set the text and drop a listener from an earlier
                // running-state bind.
                case 0:
                    tv_top_get_coupon.setText("未开始");
                    tv_top_get_coupon.setOnClickListener(null);
                    break;
                case 1:
                    // In the running state the button shows the text from the data, and a click
                    // handler that captures this data replaces any earlier one.
                    String couponBtnText = data.getCouponButtonText();
                    tv_top_get_coupon.setText(couponBtnText);
                    tv_top_get_coupon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final String couponLink = data.getCouponLink();
                            final String itemId = data.getGoodsId();
                            // The channel id is worked out from the data's channel when the click
                            // happens, not when the row is bound.
                            final int channelId = ChannelUtil.getChannelType(data.getChannel());
                            // A click does nothing when the coupon link is null: nothing is
                            // recorded, tracked or opened.
                            if (couponLink != null) {
                                // The coupon saving is recorded and the purchase is tracked before
                                // authorization is checked. Both therefore happen even if
                                // authorization never arrives.
                                presenter.recordCouponSaving(activity, data.getGoodsId(), data.getChannel(), data.getCouponValue());
                                PageTracker.trackCouponBuy(context, data.getGoodsId(), data.getCouponValue());
                                // The pages open immediately when checkAuth returns true; otherwise
                                // they open from onAuthorized, which runs once authorization arrives.
                                boolean callbackFlag = CouponUtil.checkAuth(activity, new CouponUtil.Callback() {
                                    @Override
                                    public void onAuthorized() {
                                        CouponUtil.reportCouponClick(channelId, itemId, activity);
                                        // The click is reported before the coupon link opens; 30000
                                        // is passed to openCoupon with each call.
                                        CouponUtil.openCoupon(activity, couponLink, 30000);
                                    }
                                });
                                // When checkAuth returns true, the report and open calls run here,
                                // in the same order as in onAuthorized.
                                if (callbackFlag) {
                                    CouponUtil.reportCouponClick(channelId, itemId, activity);
                                    CouponUtil.openCoupon(activity, couponLink, 30000);
                                }
                            }
                        }
                    });
                    break;
                case 2:
                    // In the ended state the button shows an activity-ended message.
                    tv_top_get_coupon.setText("活动已结束");
                    tv_top_get_coupon.setOnClickListener(null);
                    break;
            }
        } else {
            // With no positive coupon value, the whole coupon block is hidden. The button's text
            // and listener are left as they were.
            relative_top_goods_coupon_base.setVisibility(View.GONE);
        }
    }

    /**
     * The visibility flag is only logged. The data is bound the same way whatever its value.
     */
    public void bindItem(GoodsDetailData data, boolean visibility) {
        LogUtil.log("DetailModule2GoodsInfo--bindItem-visible-->" + visibility);
        bindGoodsInfo(data);
    }
}
