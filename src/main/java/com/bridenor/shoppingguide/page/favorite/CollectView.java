/*
 * View side of the favourites page: the goods list, its loading, error and not-logged-in states,
 * and the manage bar whose select-all, invalid-goods and delete parts CollectPresenterImpl drives.
 */
package com.bridenor.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 我的收藏
 */
public interface CollectView {

    Activity getHostActivity();

    RecyclerView getGoodsListView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessageText();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    /**
     * Shown by the presenter in place of any request when the user is not logged in.
     */
    LinearLayout getNotLoginLayout();

    /*收藏-管理部分*/
    LinearLayout getCollectManageLayout();

    TextView getCollectManageText();

    /*收藏-失效部分*/
    LinearLayout getInvalidBaseLayout();

    /**
     * The presenter listens for clicks on this layout, not on the check box; the box only mirrors
     * the computed state.
     */
    LinearLayout getInvalidCbxLayout();

    CheckBox getCollectInvalidCheckBox();

    TextView getInvalidRemindText();

    TextView getInvalidBracket1Text();

    TextView getInvalidNumText();

    TextView getInvalidBracket2Text();

    /*收藏-全部部分*/
    LinearLayout getAllBaseLayout();

    /**
     * As with the invalid row, clicks land on this layout and the box below is set from the
     * selection count.
     */
    LinearLayout getAllCbxLayout();

    CheckBox getCollectAllCheckBox();

    TextView getCollectAllRemindText();

    TextView getCollectAllBracket1Text();

    TextView getCollectAllNumText();

    TextView getCollectAllBracket2Text();

    /*收藏-删除部分*/
    LinearLayout getCollectDeleteLayout();
}
