/*
 * Header row of the point store that shows one value, the point number from a PointStoreTopBean,
 * in a single TextView bound in the constructor.
 */
package com.bridenor.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.point.bean.PointStoreTopBean;

/**
 * 顶部信息VH
 */
public class PointStoreTopInfoVh extends RecyclerView.ViewHolder {

    private Context appContext;
    private Activity activity;

    @Bind(R.id.tv_point_store_no)
    TextView tv_point_store_no;

    public PointStoreTopInfoVh(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // The activity must be non-null, because its application context is read during
        // construction.
        appContext = this.activity.getApplicationContext();
    }


    public void bindTopInfo(PointStoreTopBean pointStoreTopBean) {
        // getPointNo() is passed straight to setText with no formatting, and the bean must be
        // non-null.
        tv_point_store_no.setText(pointStoreTopBean.getPointNo());
    }

}
