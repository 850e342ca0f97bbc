/*
 * A TextView that passes its XML attributes straight to TextView and adds nothing.
 */
package com.bridenor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 弹窗长文本
 */
public class NewTextView extends TextView {

    public NewTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
