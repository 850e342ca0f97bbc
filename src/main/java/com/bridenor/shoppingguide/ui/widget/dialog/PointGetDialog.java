/*
 * Builds a dialog that announces a number of points, with an action button and a close button. The
 * builder creates the dialog and inflates its view at construction. The setters store the point
 * text, the listeners and the cancel flag. create() binds both clicks, writes the text fields that
 * are non-null, and installs the view. Text is shown exactly as passed, with no formatting.
 */
package com.bridenor.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app764635.R;

/**
 * 描述：积分获取弹窗
 */
public class PointGetDialog extends Dialog {

    public PointGetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {
        private Context context;
        /**
         * Kept as a String and placed directly into the view, so the caller formats the number.
         */
        private String pointNum;
        private String posRemind;
        private View contentView;
        private PointGetDialog dialog;
        private boolean cancelable = true;
        private View customView;
        private DialogInterface.OnClickListener posListener;
        private DialogInterface.OnClickListener closeListener;

        public Builder(Context context) {
            this.context = context;
            // The dialog is built here once; create() returns this same instance.
            dialog = new PointGetDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.layout_wg_dialog_point_get, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        private void applyContent() {
            dialog.setContentView(contentView);
            dialog.setCancelable(true);
            // The back key always cancels; cancelable affects only touches outside the dialog.
            dialog.setCanceledOnTouchOutside(cancelable);
        }

        public Builder setPosListener(DialogInterface.OnClickListener listener) {
            this.posListener = listener;
            return this;
        }

        public Builder setCloseListener(DialogInterface.OnClickListener listener) {
            this.closeListener = listener;
            return this;
        }

        public Builder setPointNum(String pointNum) {
            this.pointNum = pointNum;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public PointGetDialog create() {
            // posListener and closeListener are called with BUTTON_NEUTRAL and without a null
            // check, so both must be set before their buttons are tapped.
            contentView.findViewById(R.id.linear_dialog_point_pos_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    posListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });

            contentView.findViewById(R.id.linear_dialog_point_close_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });
            if (customView != null) {
                // TODO: 暂未加入自定义view
            }
            // A null pointNum leaves the number view showing whatever the layout defines.
            if (pointNum != null) {
                ((TextView) contentView.findViewById(R.id.tv_dialog_point_num)).setText(pointNum);
            }
            if (posRemind != null) {
                ((TextView) contentView.findViewById(R.id.tv_dialog_point_pos_remind)).setText(posRemind);
            }
            // Installs the view only after the text and listeners are in place.
            applyContent();
            return dialog;
        }

    }
}
