/*
 * Shows withdrawal records followed by one extra row. getItemViewType returns 0 for positions
 * inside the list and 1 for the trailing row. onCreateViewHolder inflates a record layout or the
 * empty layout for each type. onBindViewHolder gives a record holder the record at the same index
 * and gives the empty holder the whole list.
 */
package com.bridenor.shoppingguide.page.point.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bridenor.shoppingguide.page.point.adapter.vh.PointWithdrawRecordEmptyVH;
import com.bridenor.shoppingguide.page.point.adapter.vh.PointWithdrawRecordReListVH;
import com.bridenor.shoppingguide.page.point.bean.PointWithdrawRecordBean;
import com.dataoke.shoppingguide.app764635.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录列表：每条记录一行，最后一行为空提醒（有记录时高度为0）
 */
public class RecPointWithdrawRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<PointWithdrawRecordBean> recordList = new ArrayList<>();

    public RecPointWithdrawRecordAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setRecordList(List<PointWithdrawRecordBean> recordList) {
        // Replaces the list by reference and redraws every row, including the trailing empty row.
        this.recordList = recordList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 records, positions 0 to 2 are records and 3 is the empty row; with none, position
        // 0 is the empty row.
        return position < recordList.size() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return recordList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == 0) {
            return new PointWithdrawRecordReListVH(inflater.inflate(R.layout.item_point_withdraw_record, parent, false), activity, activity);
        }
        return new PointWithdrawRecordEmptyVH(inflater.inflate(R.layout.item_point_withdraw_record_empty, parent, false), activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PointWithdrawRecordReListVH) {
            ((PointWithdrawRecordReListVH) holder).bindRecord(position, recordList.get(position));
        } else {
            ((PointWithdrawRecordEmptyVH) holder).bindEmptyState(recordList, "暂无提现记录");
        }
    }
}
