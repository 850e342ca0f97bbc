/*
 * Binds the type-1 top banner module. setData parses the module JSON, sizes the banner from the
 * image aspect ratio, and attaches click and page-change listeners to the parsed item list. Page
 * changes and the first bind send the item's color to HomePickPresenter.setHeaderColor. The public
 * static fixTitleView lets other code fade the title strip, whose alpha starts from
 * HomePickPresenter.alpha on each bind.
 */
package com.bridenor.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bridenor.shoppingguide.page.index.home.obj.HomePickData;
import com.bridenor.shoppingguide.page.index.home.obj.MTopBannerData;
import com.bridenor.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.navigation.jump.JumpUtil;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.dataoke.shoppingguide.app764635.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页模块viewholder--类型1--顶部banner
 * 图片轮播，按图片宽高比显示；翻页时顶部背景换成该图的颜色，点击按该图的跳转打开
 */
public class HomeModuleBannerFixVH extends RecyclerView.ViewHolder {
    /**
     * banner上方的标题栏背景（活动色），随列表滚动渐显
     */
    public static View fixTitleView;

    private final Activity activity;
    private final HomePickPresenter presenter;
    private final ConvenientBanner<MTopBannerData.BannerItem> banner;

    public HomeModuleBannerFixVH(View itemView, Activity activity, HomePickPresenter presenter) {
        super(itemView);
        this.activity = activity;
        this.presenter = presenter;
        // Each new holder overwrites the static field, so it always points at the title view of
        // the most recently created banner holder.
        fixTitleView = itemView.findViewById(R.id.v_index_home_pick_banner_fix_title);
        banner = itemView.findViewById(R.id.banner_index_home_pick_modules_banner);
    }

    public void setData(HomePickData pickData) {
        MTopBannerData bannerData = new Gson().fromJson(pickData.getModuleDataJsonStr(), MTopBannerData.class);
        // A missing item list becomes an empty list, so the listeners and setPages never receive
        // null.
        final List<MTopBannerData.BannerItem> items = bannerData.getBannerItemList() != null
                ? bannerData.getBannerItemList() : new ArrayList<MTopBannerData.BannerItem>();
        if (bannerData.isHaveAct()) {
            // Without an activity color, the title view keeps whatever background it already had.
            fixTitleView.setBackgroundColor(bannerData.getActColor());
        }
        // Taking the presenter's shared alpha lets a rebound holder match the current scroll fade.
        fixTitleView.setAlpha(HomePickPresenter.alpha);
        if (bannerData.getWidth() > 0) {
            // Height is screen width × height / width; e.g. a 750×300 image on a 1080-px screen
            // gives 1080*300/750 = 432 px. Integer math truncates, and a zero width skips resizing
            // rather than dividing by zero.
            banner.getLayoutParams().height = DensityUtil.getScreenWidth() * bannerData.getHeight() / bannerData.getWidth();
        }
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // items is captured as final, so each click uses the list from this bind.
                JumpUtil.jump(items.get(position).getJumpBean(), "", activity);
            }
        });
        banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                presenter.setHeaderColor(items.get(position).getBannerColor());
            }
        });
        banner.setPages(new CBViewHolderCreator<BannerImageHolder>() {
            @Override
            public BannerImageHolder createHolder() {
                return new BannerImageHolder();
            }
        }, items);
        // The first page's color is set here because the page listener reports only page changes.
        if (items.size() > 0) {
            presenter.setHeaderColor(items.get(0).getBannerColor());
        }
        // Turns pages automatically every 4000 ms.
        banner.startTurning(4000);
    }

    /**
     * banner的一页：一张图
     */
    static class BannerImageHolder implements Holder<MTopBannerData.BannerItem> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // Each page holder owns one ImageView, created here and refilled by UpdateUI; FIT_XY
            // stretches the picture to the banner's computed size.
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, MTopBannerData.BannerItem data) {
            ImageLoader.load(context, data.getBannerImgUrl(), imageView);
        }
    }
}
