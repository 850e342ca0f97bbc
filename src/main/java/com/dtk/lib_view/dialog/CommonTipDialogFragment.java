/*
 * Tip dialog. newInstance stores the title, content and cancelable flag in the arguments Bundle,
 * and onCreateView reads them back to fill the layout and set cancelability. The confirm button
 * forwards clicks to the inherited confirmListener.
 */
package com.dtk.lib_view.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app764635.R;

/**
 * 提示弹窗：标题、内容、确定按钮
 */
public class CommonTipDialogFragment extends BaseDialogFragment {

    /**
     * @param cancelable 是否可用返回键关闭
     */
    public static CommonTipDialogFragment newInstance(String title, String content, boolean cancelable) {
        CommonTipDialogFragment fragment = new CommonTipDialogFragment();
        // Values go through arguments rather than fields, so they survive the system recreating
        // the fragment.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putBoolean("cancelable", cancelable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on the arguments set by newInstance. A fragment built with the bare constructor
        // has null arguments and throws here.
        setCancelable(getArguments().getBoolean("cancelable"));
        View view = inflater.inflate(R.layout.layout_dialog_common_tip, container, false);
        ((TextView) view.findViewById(R.id.tv_common_tip_title)).setText(getArguments().getString("title"));
        ((TextView) view.findViewById(R.id.tv_common_tip_content)).setText(getArguments().getString("content"));
        // confirmListener is read when the click happens, with no null check. setConfirmListener
        // may be called after creation but must come before the user can click.
        view.findViewById(R.id.tv_common_tip_confirm).setOnClickListener(v -> confirmListener.onClick(v));
        return view;
    }
}
