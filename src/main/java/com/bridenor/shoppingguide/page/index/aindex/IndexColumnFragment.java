/*
 * Placeholder page for a bottom-navigation column: a centred TextView showing the column name
 * passed to newInstance.
 */
package com.bridenor.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridenor.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * 底部导航中本应用没有页面的栏目：只显示栏目名
 */
public class IndexColumnFragment extends BaseChildFragment {

    /**
     * The name goes into the arguments Bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static BaseChildFragment newInstance(String column) {
        IndexColumnFragment fragment = new IndexColumnFragment();
        Bundle args = new Bundle();
        args.putString("column", column);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView columnView = new TextView(getContext());
        columnView.setGravity(Gravity.CENTER);
        columnView.setText(getArguments().getString("column"));
        // Assigned to the inherited rootView instead of inflating a layout.
        rootView = columnView;
    }

    /**
     * Intents forwarded by IndexActivity have no effect on this page.
     */
    @Override
    public void onNewIntent(Intent intent) {
    }
}
