/*
 * Shows one cell per rush-buy round with its round label, and marks the cell at index selected
 * through the view's selected state. setSelected rebinds every cell so only one stays marked. Taps
 * are forwarded with the position read at click time.
 */
package com.bridenor.shoppingguide.page.index.ddq.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridenor.shoppingguide.model.RushBuyRoundBean;
import com.dataoke.shoppingguide.app764635.R;

import java.util.List;

/**
 * 咚咚抢 轮次指示器：每轮一项，选中项高亮
 */
public class RecDdqIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RushBuyRoundBean> rounds;
    /**
     * Defaults to 0, so the first round is marked until setSelected is called.
     */
    private int selected;
    private OnItemClickListener itemClickListener;

    public RecDdqIndicatorAdapter(List<RushBuyRoundBean> rounds) {
        this.rounds = rounds;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return rounds.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ddq_indicator, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used, and the
        // label view is looked up on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TextView tvRound = holder.itemView.findViewById(R.id.tv_ddq_indicator_round);
        tvRound.setText(rounds.get(position).getRound_show());
        // Also clears the mark on a recycled cell that was selected before.
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setOnItemClickListener must run before any tap.
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
