package com.bridenor.shoppingguide.page.detail;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridenor.shoppingguide.ui.widget.ScrollEditText;
import com.dtk.lib_view.MarqueeTextView;

/**
 * Views for the goods share screen: the share card, three picture rows with a check box each, the
 * share text, and the loading and error layouts.
 */
public interface GoodsShareView {
    Activity getActivity();

    LinearLayout getSharePicContentLayout();

    TextView getLoadingMessageText();

    ConstraintLayout getTopLayout();

    ImageView getTopImage();

    TextView getTopTitleText();

    TextView getPriceTagText();

    /**
     * Rows 1, 2 and 3 each expose a layout, an image and a check box. Code that handles them
     * together relies on these getters forming matching sets.
     */
    ConstraintLayout getItem1Layout();

    /**
     * The three item rows share one shape (layout, image, check box), so code that handles them
     * together must keep their order as 1, 2, 3.
     */
    ImageView getItem1Image();

    CheckBox getItem1Check();

    ConstraintLayout getItem2Layout();

    ImageView getItem2Image();

    CheckBox getItem2Check();

    ConstraintLayout getItem3Layout();

    ImageView getItem3Image();

    CheckBox getItem3Check();

    LinearLayout getErrorLayout();

    TextView getPriceText();

    ScrollEditText getInputEdit();

    TextView getOriginalPriceText();

    Button getReloadButton();

    ImageView getCodeImage();

    TextView getCouponValueText();

    TextView getOverdueText();

    LinearLayout getShareTextLayout();

    MarqueeTextView getMarqueeText();

    LinearLayout getLoadingLayout();

    LinearLayout getSharePicLayout();

    LinearLayout getRemindLayout();

    LinearLayout getRemindRuleLayout();

    /**
     * The poster captured into the first share picture.
     */
    LinearLayout getPosterLayout();
}
