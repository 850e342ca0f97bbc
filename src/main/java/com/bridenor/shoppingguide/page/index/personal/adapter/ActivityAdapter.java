/*
 * Activity grid that reuses ConfigAdapter's cell layout and binding unchanged; its listener type
 * only renames the config listener.
 */
package com.bridenor.shoppingguide.page.index.personal.adapter;

import android.content.Context;

import com.bridenor.shoppingguide.page.index.personal.bean.PersonalTkConfigBean;

import java.util.List;

/**
 * 个人中心活动宫格：与推广工具宫格同样的格子
 */
public class ActivityAdapter extends ConfigAdapter {

    public interface OnActivityClickListener extends OnConfigClickListener {
    }

    public ActivityAdapter(Context context, List<PersonalTkConfigBean> activities) {
        super(context, activities);
    }
}
