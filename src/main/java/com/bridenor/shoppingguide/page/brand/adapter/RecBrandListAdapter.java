/*
 * Lists brands, each row running its own CountDownTimer measured against server time. An empty
 * list shows a single empty-state row instead. Every live timer is kept in timers, so setBrandList
 * and cancelTimers can stop them all at once. A rebound row first cancels its previous timer, so
 * one view never runs two countdowns. Timers that are still running keep writing to their views
 * until cancelTimers is called.
 */
package com.bridenor.shoppingguide.page.brand.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridenor.shoppingguide.adapter.holder.EmptyNormalVH;
import com.bridenor.shoppingguide.page.brand.BrandDetailActivity;
import com.bridenor.shoppingguide.page.brand.bean.BrandBean;
import com.bridenor.shoppingguide.page.brand.bean.CountdownTimerFinishEvent;
import com.bridenor.shoppingguide.util.ServerTimeUtil;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.dataoke.shoppingguide.app764635.R;
import com.dtk.lib_base.entity.IntentDataBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌列表：logo、名称、优惠说明、特卖倒计时；点击打开品牌详情。
 * postFinishEvent 为 true 时（精选品牌），倒计时结束发送 CountdownTimerFinishEvent
 */
public class RecBrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_BRAND = 1;
    private static final int TYPE_EMPTY = -3;

    private Activity activity;
    private boolean postFinishEvent;
    /**
     * Replaced by reference in setBrandList. It must not be null, because getItemCount calls
     * isEmpty on it.
     */
    private List<BrandBean> brandList = new ArrayList<>();
    /**
     * Timers started since the last cancel. Each BrandVH adds its own entry and removes it on
     * rebind.
     */
    private List<CountDownTimer> timers = new ArrayList<>();

    public RecBrandListAdapter(Activity activity, boolean postFinishEvent) {
        this.activity = activity;
        this.postFinishEvent = postFinishEvent;
    }

    public void setBrandList(List<BrandBean> brandList) {
        // Old countdowns are stopped before rebinding; a cancelled CountDownTimer never reaches
        // onFinish, so the old list posts no finish events.
        cancelTimers();
        this.brandList = brandList;
        notifyDataSetChanged();
    }

    public void cancelTimers() {
        for (CountDownTimer timer : timers) {
            timer.cancel();
        }
        timers.clear();
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, the empty-state view; 3 brands give 3 rows.
        return brandList.isEmpty() ? 1 : brandList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return brandList.isEmpty() ? TYPE_EMPTY : TYPE_BRAND;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_EMPTY) {
            return new EmptyNormalVH(inflater.inflate(R.layout.layout_status_empty_normal_goods_list, parent, false), activity);
        }
        return new BrandVH(inflater.inflate(R.layout.item_brand_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder class, not the position. The empty holder receives the list and
        // the empty-state text.
        if (holder instanceof EmptyNormalVH) {
            ((EmptyNormalVH) holder).bindEmpty(brandList, "暂无品牌");
        } else {
            ((BrandVH) holder).bind(brandList.get(position));
        }
    }

    class BrandVH extends RecyclerView.ViewHolder {
        private ImageView imgLogo;
        private TextView tvName;
        private TextView tvDesc;
        private TextView tvCountdown;
        /**
         * The timer started for the brand this holder last showed; null if that brand had already
         * ended.
         */
        private CountDownTimer timer;

        BrandVH(View itemView) {
            super(itemView);
            imgLogo = itemView.findViewById(R.id.img_brand_logo);
            tvName = itemView.findViewById(R.id.tv_brand_name);
            tvDesc = itemView.findViewById(R.id.tv_brand_desc);
            tvCountdown = itemView.findViewById(R.id.tv_brand_countdown);
        }

        void bind(final BrandBean brand) {
            ImageLoader.load(activity, brand.getLogo(), imgLogo);
            tvName.setText(brand.getName());
            tvDesc.setText(brand.getDesc());
            // A recycled holder may still be counting down an earlier brand. Cancelling and
            // dropping that timer stops it from overwriting tvCountdown for the new brand.
            if (timer != null) {
                timer.cancel();
                timers.remove(timer);
            }
            // Both values are treated as seconds and the difference is turned into milliseconds.
            // For example, end 10,000 and server time 6,400 give 3,600,000 ms, one hour.
            long leftMillis = (brand.getEnd_time() - ServerTimeUtil.getServerTime()) * 1000;
            if (leftMillis > 0) {
                timer = new CountDownTimer(leftMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Whole seconds are shown as hours:minutes:seconds, so 3,725 s shows
                        // 01:02:05. Hours are not capped at 24, so 90,000 s shows 25:00:00.
                        long s = millisUntilFinished / 1000;
                        tvCountdown.setText(String.format("距结束 %02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
                    }

                    @Override
                    public void onFinish() {
                        tvCountdown.setText("已结束");
                        // The event goes to the default EventBus only when the adapter was built
                        // with postFinishEvent true. A finished timer stays in timers until the
                        // next cancel.
                        if (postFinishEvent) {
                            EventBus.getDefault().post(new CountdownTimerFinishEvent());
                        }
                    }
                };
                timers.add(timer);
                timer.start();
            } else {
                // An already-ended brand gets no timer, so the next rebind has nothing to cancel.
                timer = null;
                tvCountdown.setText("已结束");
            }
            // The listener is set on every bind, so a recycled row opens the brand it now shows.
            // The brand id travels in the url field of IntentDataBean, and
            // BrandDetailPresenterImpl reads it back from there as brandId.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentDataBean intentBean = new IntentDataBean();
                    intentBean.setUrl(brand.getId());
                    intentBean.setTitle(brand.getName());
                    Intent intent = new Intent(activity, BrandDetailActivity.class);
                    intent.putExtra("intentBean", intentBean);
                    activity.startActivity(intent);
                }
            });
        }
    }
}
