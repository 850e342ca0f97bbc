/*
 * Abstract FrameLayout base for vertical tab items; each subclass must implement Checkable's
 * checked-state methods itself.
 */
package com.bridenor.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class CheckableTabItemLayout extends FrameLayout implements Checkable {
    public CheckableTabItemLayout(Context context) {
        super(context);
    }
}
