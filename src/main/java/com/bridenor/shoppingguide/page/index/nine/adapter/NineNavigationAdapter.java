/*
 * Binds a list of navigation entries, one row each, loading the icon by URL and setting the title.
 * Each tap passes the entry's own jump target to JumpUtil with a constant source path. The
 * constructor's list drives both the row count and the lookup, so it must not be null.
 */
package com.bridenor.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridenor.shoppingguide.page.index.nine.bean.NineNavigationBean;
import com.bridenor.shoppingguide.util.navigation.jump.JumpUtil;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.dataoke.shoppingguide.app764635.R;

import java.util.List;

/**
 * 9.9包邮顶部导航：图标和标题，点击按导航的跳转打开页面
 */
public class NineNavigationAdapter extends RecyclerView.Adapter<NineNavigationAdapter.NavigationVH> {
    private final Activity activity;
    private final List<NineNavigationBean> navigationList;

    public NineNavigationAdapter(Activity activity, List<NineNavigationBean> navigationList) {
        this.activity = activity;
        // The reference is kept as given, so later changes to the list show only after the caller
        // notifies the adapter.
        this.navigationList = navigationList;
    }

    @Override
    public NavigationVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavigationVH(LayoutInflater.from(activity).inflate(R.layout.item_nine_navigation, parent, false));
    }

    @Override
    public void onBindViewHolder(NavigationVH holder, int position) {
        final NineNavigationBean navigation = navigationList.get(position);
        holder.tvTitle.setText(navigation.getTitle());
        ImageLoader.load(activity, navigation.getPic(), holder.imgPic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source path is the same for every entry, so taps are not told apart by
                // position here.
                JumpUtil.jump(navigation.getJump(), "nine/navigation", activity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return navigationList.size();
    }

    static class NavigationVH extends RecyclerView.ViewHolder {
        ImageView imgPic;
        TextView tvTitle;

        /**
         * Views are looked up once per holder and reused on each bind.
         */
        NavigationVH(View itemView) {
            super(itemView);
            imgPic = itemView.findViewById(R.id.img_nine_navigation_pic);
            tvTitle = itemView.findViewById(R.id.tv_nine_navigation_title);
        }
    }
}
