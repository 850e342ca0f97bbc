/*
 * Shows a full-screen PopupWindow under an anchor view, listing PointDetailTypeBean types through
 * a TypePickerAdapter. The constructor inflates the layout and wires the adapter and click
 * handlers. Callers then set the type list and an ItemSelectListener and call show, which displays
 * the window and only then hands the stored list to the adapter. Tapping a row passes its position
 * and bean to the ItemSelectListener and dismisses. Tapping the base layout around the list also
 * dismisses. Every dismissal that goes through the registered listener resets the activity window
 * alpha to 1.
 */
package com.bridenor.shoppingguide.page.point.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.point.bean.PointDetailTypeBean;
import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TypePickerPopup {
    protected PopupWindow popupWindow;
    private LinearLayout baseLayout;
    private Context context;

    private ListView listView;
    private TypePickerAdapter adapter;
    private List<PointDetailTypeBean> typeList;
    private int selectedIndex = 0;

    private View anchorView;
    private Activity activity;
    private ItemSelectListener itemSelectListener;

    public interface ItemSelectListener {
        void onItemSelected(View view, int position, PointDetailTypeBean typeBean);
    }

    public TypePickerPopup(Activity activity, View anchorView) {
        this.activity = activity;
        // The application context is used for inflation and the adapter. The activity is kept
        // separately because only its window has the attributes changed in setWindowAlpha.
        this.context = activity.getApplicationContext();
        this.anchorView = anchorView;
        initView();
    }

    /**
     * 弹框兼容处理
     */
    public static void showAsDropDownCompat(PopupWindow popupWindow, View anchor, int xOffset, int yOffset) {
        // On Android 7.0 and above the height is set explicitly to the space below the anchor plus
        // the status bar height. For example, a screen height of 1920, an anchor bottom of 400 and
        // a status bar of 60 give 1520 + 60 = 1580.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //android 7.0以上
            //获取需要在其下方显示的对话框位置信息
            Rect visibleFrame = new Rect();
            // Fills visibleFrame with the anchor's visible bounds in screen coordinates, so bottom
            // is measured from the top of the screen.
            anchor.getGlobalVisibleRect(visibleFrame);

            //屏幕高度减去锚点底部位置
            int mHeight = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            int statusBarHeight = DensityUtil.getStatusBarHeight();

            LogUtil.log("PopupWindowTypePicker--->" + anchor.getResources().getDisplayMetrics().heightPixels);
            LogUtil.log("PopupWindowTypePicker--->" + visibleFrame.bottom);
            LogUtil.log("PopupWindowTypePicker--->" + DensityUtil.getDensity());
            LogUtil.log("PopupWindowTypePicker--->" + DensityUtil.dp2px(DensityUtil.getDensity()));

            //设置对话框高度
            popupWindow.setHeight(mHeight + statusBarHeight);
            popupWindow.showAsDropDown(anchor, xOffset, yOffset);
        } else {//android 7.0以下
            // Below 7.0 the MATCH_PARENT height set in initView is kept unchanged.
            popupWindow.showAsDropDown(anchor, xOffset, yOffset);
        }
    }

    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_point_detail_picker_type, null, false);
        // MATCH_PARENT in both directions lets the base layout cover the area around the list, so
        // taps there reach its dismiss handler.
        popupWindow = new PopupWindow(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.TypePopStyle);

        typeList = new ArrayList<>();

        baseLayout = rootView.findViewById(R.id.linear_type_pick_base);
        baseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        listView = rootView.findViewById(R.id.lv_type_pick);
        adapter = new TypePickerAdapter(context, typeList);
        listView.setAdapter(adapter);
        adapter.setItemClickListener(new TypePickerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The bean is read from the adapter at tap time, so it belongs to whichever list
                // the adapter last received. itemSelectListener must already be set at this point.
                PointDetailTypeBean typeBean = (PointDetailTypeBean) adapter.getItem(position);
                itemSelectListener.onItemSelected(view, position, typeBean);
                dismiss();
            }
        });


    }


    public void show() {
        popupWindow.setOutsideTouchable(true);   //点击外部popupWindow消失
        popupWindow.setFocusable(false);
        // A background drawable is set alongside setOutsideTouchable because on older platform
        // versions outside-touch dismissal only works when the window has a background.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        showAsDropDownCompat(popupWindow, anchorView, 0, 0);  //设置layout在PopupWindow中显示的位置
        // The list stored by setTypeList reaches the adapter only here, so calling setTypeList
        // after show has no visible effect until the next show.
        adapter.setTypeList(typeList);


        // Registered on every show. It restores full window opacity after any dismissal.
        popupWindow.setOnDismissListener(new DismissListener());
    }


    /**
     * Changes the alpha of the whole activity window, where 1.0 is fully opaque.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);


    }

    class DismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {

            setWindowAlpha(1.0f);
        }
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void setTypeList(List<PointDetailTypeBean> typeList) {
        this.typeList = typeList;
    }

    public void dismiss() {
        // The isShowing guard makes repeated calls harmless, such as a row tap followed by a tap
        // on the base layout.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
