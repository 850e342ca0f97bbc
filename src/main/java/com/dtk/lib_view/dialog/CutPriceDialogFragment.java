/*
 * Fixed promotional dialog without arguments. Its close and confirm buttons forward clicks to
 * closeListener and the inherited confirmListener.
 */
package com.dtk.lib_view.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app764635.R;

/**
 * 优惠活动弹窗：固定的活动图文、查看按钮和关闭
 */
public class CutPriceDialogFragment extends BaseDialogFragment {
    /**
     * Set through setCloseListener and read only when the close button is clicked.
     */
    private View.OnClickListener closeListener;

    public static CutPriceDialogFragment newInstance() {
        return new CutPriceDialogFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog_cut_price, container, false);
        // Both lambdas read their listener at click time without null checks, so setCloseListener
        // and setConfirmListener must be called before the dialog can be clicked.
        view.findViewById(R.id.tv_cut_price_close).setOnClickListener(v -> closeListener.onClick(v));
        view.findViewById(R.id.tv_cut_price_confirm).setOnClickListener(v -> confirmListener.onClick(v));
        return view;
    }

    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }
}
