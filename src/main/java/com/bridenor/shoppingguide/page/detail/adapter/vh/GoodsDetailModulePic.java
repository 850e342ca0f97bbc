/*
 * Loads one detail picture URL into the row's image view, using the activity as context. The
 * adapter reuses this holder for every picture position.
 */
package com.bridenor.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bridenor.shoppingguide.page.detail.bean.DetailPicBean;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.dataoke.shoppingguide.app764635.R;

/**
 * 商品详情图的一张
 */
public class GoodsDetailModulePic extends RecyclerView.ViewHolder {

    private Activity activity;
    private ImageView imgDetailPic;

    public GoodsDetailModulePic(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        imgDetailPic = itemView.findViewById(R.id.img_detail_pic);
    }

    public void bindItem(DetailPicBean pic) {
        // pic must be non-null; the adapter passes the element at position - 6 of the picture
        // list.
        ImageLoader.load(activity, pic.getImg(), imgDetailPic);
    }
}
