/*
 * Gives a ViewPager one centre-cropped ImageView per picture URL. Each page is created when the
 * pager asks for it and removed when the pager discards it. The object returned for a page is the
 * view itself, which is why isViewFromObject compares by identity. getCount() reads the list each
 * time, so changing the list must be followed by notifyDataSetChanged().
 */
package com.bridenor.shoppingguide.page.detail.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bridenor.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * 商品主图轮播
 */
public class PagerGoodsMainPicAdapter extends PagerAdapter {

    private Activity activity;
    private List<String> picList;

    public PagerGoodsMainPicAdapter(Activity activity, List<String> picList) {
        this.activity = activity;
        this.picList = picList;
    }

    @Override
    public int getCount() {
        return picList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(activity, picList.get(position), imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
