/*
 * Vertical, right-aligned LinearLayout with a white message line and a white close text. Clicks on
 * the close text go to an optional OnCloseListener, and the two offsets shift the whole view by
 * translation.
 */
package com.dtk.lib_view.guide.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 分享赚积分引导说明
 */
public class ShareGuideComponent extends LinearLayout {

    public interface OnCloseListener {
        void onClose();
    }

    private OnCloseListener closeListener;

    /**
     * @param xOffset 水平偏移（px）
     * @param yOffset 垂直偏移（px）
     */
    public ShareGuideComponent(Context context, int xOffset, int yOffset) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.RIGHT);
        // Translation moves only where the view is drawn after layout, so margins set by
        // GuideDialog stay as computed. For example, a yOffset of -20 draws it 20 px higher.
        setTranslationX(xOffset);
        setTranslationY(yOffset);
        TextView remind = new TextView(context);
        remind.setText("分享商品给好友，好友下单你赚积分");
        remind.setTextColor(Color.WHITE);
        addView(remind);
        TextView close = new TextView(context);
        close.setText("我知道了");
        close.setTextColor(Color.WHITE);
        // Padding of 24 px on every side enlarges the close text's tap area.
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap does nothing. Removing the guide is left to whoever
                // sets the listener.
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });
        addView(close);
    }

    public void setOnCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }
}
