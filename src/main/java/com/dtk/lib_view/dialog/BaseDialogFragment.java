/*
 * Base for dialog fragments. It holds a confirm listener that subclasses wire to their own buttons
 * and an optional dismiss listener that onDismiss forwards.
 */
package com.dtk.lib_view.dialog;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.view.View;

/**
 * 弹窗基类：确定按钮和关闭时的监听
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Protected and read by subclasses without a null check, so it must be set before their
     * confirm button can be clicked.
     */
    protected View.OnClickListener confirmListener;
    private DialogInterface.OnDismissListener onDismissListener;

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A dismiss listener is optional; without one, only the fragment's own dismissal runs.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
