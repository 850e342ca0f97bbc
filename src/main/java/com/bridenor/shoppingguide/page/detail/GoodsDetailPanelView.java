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
 * Views for the goods detail panel: a top block, three item rows with a check box each, a text
 * input with a counter, and submit and close controls.
 */
public interface GoodsDetailPanelView {
    Activity getActivity();

    LinearLayout getPriceLayout();

    TextView getPriceText();

    ConstraintLayout getTopLayout();

    ImageView getTopImage();

    TextView getTopTitleText();

    TextView getTopSubText();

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

    LinearLayout getBottomLayout();

    TextView getTipText();

    ScrollEditText getInputEdit();

    /**
     * Sits beside the input field and is expected to show its length; it is not updated by the
     * input itself.
     */
    TextView getCountText();

    Button getSubmitButton();

    ImageView getCloseImage();

    TextView getTitleText();

    TextView getSubtitleText();

    LinearLayout getFirstLayout();

    MarqueeTextView getMarqueeText();

    LinearLayout getFooterLayout();

    LinearLayout getSecondLayout();

    LinearLayout getThirdLayout();

    LinearLayout getMarqueeLayout();

    /**
     * The poster captured into the first share picture.
     */
    LinearLayout getPosterLayout();
}
