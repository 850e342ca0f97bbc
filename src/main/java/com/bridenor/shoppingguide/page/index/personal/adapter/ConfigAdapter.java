/*
 * Grid of server-configured entries: PersonalGridAdapter inflates item_personal_tk_config cells,
 * and this class fills each one with the remote image and the name.
 */
package com.bridenor.shoppingguide.page.index.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridenor.shoppingguide.page.index.personal.bean.PersonalTkConfigBean;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.dataoke.shoppingguide.app764635.R;

import java.util.List;

/**
 * 个人中心服务端配置的宫格（推广工具）：图片、名称
 */
public class ConfigAdapter extends PersonalGridAdapter<PersonalTkConfigBean> {

    public interface OnConfigClickListener extends OnCellClickListener {
    }

    public ConfigAdapter(Context context, List<PersonalTkConfigBean> configs) {
        super(context, configs, R.layout.item_personal_tk_config);
    }

    @Override
    protected void bindCell(View cell, PersonalTkConfigBean config) {
        // Called on every getView, including for recycled cells, so the image and the name are
        // both set each time.
        ImageLoader.load(context, config.getImg(), (ImageView) cell.findViewById(R.id.img_personal_tk_config));
        ((TextView) cell.findViewById(R.id.tv_personal_tk_config_name)).setText(config.getName());
    }
}
