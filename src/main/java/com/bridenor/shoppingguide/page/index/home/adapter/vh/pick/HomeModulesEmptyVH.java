/*
 * A recycler view holder for a home module slot with no content. After ButterKnife binds
 * frame_empty_base, collapse shrinks the item to zero height and hides the frame, so the slot
 * takes no space in the list.
 */
package com.bridenor.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;

public class HomeModulesEmptyVH extends RecyclerView.ViewHolder {

    /*
     * activity、context
     */
    private Activity activity;
    private Context context;

    /*
     * 基本布局
     */
    @Bind(R.id.frame_empty_base)
    FrameLayout frame_empty_base;

    public HomeModulesEmptyVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }

    /**
     * 隐藏空布局
     */
    public void collapse() {
        // A new RecyclerView.LayoutParams with height 0 replaces the item's params, which also
        // drops any margins the old params had.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                0
        );
        itemView.setLayoutParams(params);
        frame_empty_base.setVisibility(View.GONE);
    }
}
