/*
 * Grid of locally built tools: each cell shows a drawable icon, a name and two optional text
 * badges.
 */
package com.bridenor.shoppingguide.page.index.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridenor.shoppingguide.page.index.personal.bean.PersonalToolsBean;
import com.dataoke.shoppingguide.app764635.R;

import java.util.List;

/**
 * 个人中心常用工具宫格：图标、名称、角标
 */
public class ToolsAdapter extends PersonalGridAdapter<PersonalToolsBean> {

    public interface OnToolClickListener extends OnCellClickListener {
    }

    public ToolsAdapter(Context context, List<PersonalToolsBean> tools) {
        super(context, tools, R.layout.item_personal_tools);
    }

    @Override
    protected void bindCell(View cell, PersonalToolsBean tool) {
        ((ImageView) cell.findViewById(R.id.img_personal_tools_icon)).setImageResource(tool.getPicResourceId());
        ((TextView) cell.findViewById(R.id.tv_personal_tools_name)).setText(tool.getName());
        showLabel((TextView) cell.findViewById(R.id.tv_personal_tools_new_lab), tool.getNewLab());
        showLabel((TextView) cell.findViewById(R.id.tv_personal_tools_new_lab_big), tool.getNewLabBig());
    }

    private void showLabel(TextView label, String text) {
        // Null or empty text hides the badge. Hiding it is needed because a recycled cell may
        // still show the previous tool's badge.
        if (TextUtils.isEmpty(text)) {
            label.setVisibility(View.GONE);
        } else {
            label.setText(text);
            // Made visible explicitly for the same reason.
            label.setVisibility(View.VISIBLE);
        }
    }
}
