/*
 * Feeds a ListView with PointDetailTypeBean rows, each shown as a single TextView holding the type
 * name. The text color follows the bean's isCheck flag. A tap on a row's text is forwarded to one
 * ItemClickListener with the row position. The list is held by reference and read directly by
 * getCount, getItem and getView. setTypeList swaps that reference and asks the ListView to redraw.
 * setItemClickListener must be called before any row is tapped, because the click handler calls
 * the listener directly.
 */
package com.bridenor.shoppingguide.page.point.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.point.bean.PointDetailTypeBean;
import com.bridenor.shoppingguide.util.common.LogUtil;

import java.util.List;

public class TypePickerAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must be non-null once the adapter is attached, since getCount calls size on it directly.
     */
    private List<PointDetailTypeBean> typeList;
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public TypePickerAdapter(Context context, List<PointDetailTypeBean> typeList) {
        this.context = context;
        this.typeList = typeList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTypeList(List<PointDetailTypeBean> typeList) {
        this.typeList = typeList;
        // notifyDataSetChanged makes the ListView query getCount again and rebind the visible rows
        // against the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public Object getItem(int position) {
        return typeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to its item only while the list
        // order is unchanged.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // Inflates a row and caches its TextView in a tag only when nothing is recycled. Recycled
        // rows reuse the cached holder and skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_point_detail_picker_type_item, parent, false);

            holder.textView = convertView.findViewById(R.id.tv_point_detail_type_pick_item);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PointDetailTypeBean typeBean = typeList.get(position);
        int isCheck = typeBean.getIsCheck();
        String typeName = typeBean.getTypeListName();
        holder.textView.setText(typeName);
        // isCheck 0 uses color_9b9b and 1 uses color_setting_v1. Any other value sets no color, so
        // a recycled row keeps the color from its previous binding.
        if (isCheck == 0) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_9b9b));
        } else if (isCheck == 1) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_setting_v1));
        }

        // The listener is created anew on each bind so that it captures this call's position
        // rather than the position the recycled view first had.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.log("PopupWindowTypePickerAdapter---onItemClick---->" + position);
                itemClickListener.onItemClick(v, position);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        TextView textView;
    }

}
