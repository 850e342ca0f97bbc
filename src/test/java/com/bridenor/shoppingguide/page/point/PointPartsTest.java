package com.bridenor.shoppingguide.page.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bridenor.shoppingguide.page.point.adapter.vh.PointStoreReListVH;
import com.bridenor.shoppingguide.page.point.adapter.vh.PointStoreTopInfoVh;
import com.bridenor.shoppingguide.page.point.adapter.vh.PointWithdrawRecordEmptyVH;
import com.bridenor.shoppingguide.page.point.adapter.vh.PointWithdrawRecordReListVH;
import com.bridenor.shoppingguide.page.point.adapter.vh.RecommendEmptyVH;
import com.bridenor.shoppingguide.page.point.adapter.vh.RecommendFooterVH;
import com.bridenor.shoppingguide.page.point.bean.PointDetailTypeBean;
import com.bridenor.shoppingguide.page.point.bean.PointStoreGoodsBean;
import com.bridenor.shoppingguide.page.point.bean.PointStoreTopBean;
import com.bridenor.shoppingguide.page.point.bean.PointWithdrawRecordBean;
import com.bridenor.shoppingguide.page.point.widget.TypePickerPopup;
import com.dataoke.shoppingguide.app764635.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PointPartsTest {
    private final Gson gson = new Gson();
    private Activity activity;
    private FrameLayout parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
    }

    private View inflate(int layout) {
        return LayoutInflater.from(activity).inflate(layout, parent, false);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private int color(int res) {
        return activity.getResources().getColor(res);
    }

    @Test
    public void storeCellShowsGoodsAndOverlayByStatus() {
        View item = inflate(R.layout.item_point_store_goods);
        PointStoreReListVH vh = new PointStoreReListVH(item, activity, activity);
        vh.bindGoods(0, gson.fromJson("{isTmall:1,title:'纸巾',price:'19.90',welfarePrice:'9.00',"
                + "deductIntegral:'100',status:0}", PointStoreGoodsBean.class));
        assertEquals("纸巾", text(item, R.id.item_normal_recycler_tv_goods_name));
        assertEquals("19.9", text(item, R.id.tv_recycler_goods_price_original));
        assertEquals("9", text(item, R.id.item_normal_recycler_tv_goods_price));
        assertEquals("100积分", text(item, R.id.tv_use_point_no));
        View overlay = item.findViewById(R.id.linear_point_store_goods_status);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        int side = activity.getResources().getDisplayMetrics().widthPixels / 2;
        assertEquals(side, overlay.getLayoutParams().height);
        assertEquals(side, item.findViewById(R.id.item_normal_recycler_image_goods_pic).getLayoutParams().width);

        vh.bindGoods(1, gson.fromJson("{isTmall:0,price:'abc',status:1}", PointStoreGoodsBean.class));
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals("abc", text(item, R.id.tv_recycler_goods_price_original));
    }

    @Test
    public void topInfoShowsPointCount() {
        View item = inflate(R.layout.item_point_store_top);
        new PointStoreTopInfoVh(item, activity).bindTopInfo(gson.fromJson("{pointNo:'1250'}", PointStoreTopBean.class));
        assertEquals("1250", text(item, R.id.tv_point_store_no));
    }

    @Test
    public void withdrawRecordShowsMaskedAccountAndStatus() {
        View item = inflate(R.layout.item_point_withdraw_record);
        PointWithdrawRecordReListVH vh = new PointWithdrawRecordReListVH(item, activity, activity);
        String[][] cases = {{"1", "提现申请成功", "¥50"}, {"2", "提现成功", "+ ¥50"}, {"3", "提现失败", "- ¥50"}};
        for (String[] c : cases) {
            vh.bindRecord(0, gson.fromJson("{account:'13812345678',orderStatus:" + c[0]
                    + ",amount:'50',createTime:'2026-12-01 10:00'}", PointWithdrawRecordBean.class));
            assertEquals("138****5678", text(item, R.id.tv_withdraw_account));
            assertEquals(c[1], text(item, R.id.tv_withdraw_status_str));
            assertEquals(c[2], text(item, R.id.tv_withdraw_amount));
            assertEquals("2026-12-01 10:00", text(item, R.id.tv_withdraw_time));
        }
        assertEquals(color(R.color.color_title), ((TextView) item.findViewById(R.id.tv_withdraw_amount)).getCurrentTextColor());
        vh.bindRecord(0, gson.fromJson("{account:'a@b',orderStatus:1,amount:'5'}", PointWithdrawRecordBean.class));
        assertEquals("a**", text(item, R.id.tv_withdraw_account));
        assertEquals(color(R.color.color_setting_logout), ((TextView) item.findViewById(R.id.tv_withdraw_amount)).getCurrentTextColor());
    }

    @Test
    public void emptyAndFooterRowsFollowTheListSize() {
        View withdrawEmpty = inflate(R.layout.item_point_withdraw_record_empty);
        PointWithdrawRecordEmptyVH emptyVH = new PointWithdrawRecordEmptyVH(withdrawEmpty, activity);
        emptyVH.bindEmptyState(null, "暂无提现记录");
        assertEquals("暂无提现记录", text(withdrawEmpty, R.id.tv_empty_reminder));
        assertEquals(-2, withdrawEmpty.getLayoutParams().height);
        emptyVH.bindEmptyState(Collections.singletonList("x"), "暂无提现记录");
        assertEquals(0, withdrawEmpty.getLayoutParams().height);

        View recommendEmpty = inflate(R.layout.item_recommend_empty);
        RecommendEmptyVH recommendVH = new RecommendEmptyVH(recommendEmpty, activity);
        recommendVH.bindEmptyState(new ArrayList<>(), "暂无商品");
        assertEquals(-1, recommendEmpty.getLayoutParams().height);
        assertEquals(View.VISIBLE, recommendEmpty.findViewById(R.id.relative_empty_base).getVisibility());
        recommendVH.bindEmptyState(Collections.singletonList("x"), "暂无商品");
        assertEquals(0, recommendEmpty.getLayoutParams().height);

        View footer = inflate(R.layout.item_recommend_footer);
        RecommendFooterVH footerVH = new RecommendFooterVH(footer, activity);
        footerVH.bindFooter(new ArrayList<>(), "");
        assertEquals(View.INVISIBLE, footer.findViewById(R.id.linear_footer_remind_base).getVisibility());
        footerVH.bindFooter(Collections.singletonList("x"), "");
        assertEquals(View.VISIBLE, footer.findViewById(R.id.linear_footer_remind_base).getVisibility());
    }

    @Test
    public void typePickerListsTypesMarksCheckedAndReportsTap() {
        List<PointDetailTypeBean> types = gson.fromJson("[{typeListName:'全部',isCheck:1},{typeListName:'签到',isCheck:0}]",
                new TypeToken<List<PointDetailTypeBean>>() { }.getType());
        final List<String> picked = new ArrayList<>();
        TypePickerPopup popup = new TypePickerPopup(activity, parent);
        popup.setTypeList(types);
        popup.setItemSelectListener(new TypePickerPopup.ItemSelectListener() {
            @Override
            public void onItemSelected(View view, int position, PointDetailTypeBean typeBean) {
                picked.add(position + ":" + typeBean.getTypeListName());
            }
        });
        popup.show();
        ListView list = latestPopup().getContentView().findViewById(R.id.lv_type_pick);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView first = (TextView) list.getChildAt(0);
        TextView second = (TextView) list.getChildAt(1);
        assertEquals("全部", first.getText().toString());
        assertEquals(color(R.color.color_setting_v1), first.getCurrentTextColor());
        assertEquals(color(R.color.color_9b9b), second.getCurrentTextColor());
        second.performClick();
        assertEquals("[1:签到]", picked.toString());
        assertFalse(latestPopup().isShowing());

        popup.show();
        assertTrue(latestPopup().isShowing());
        latestPopup().getContentView().findViewById(R.id.linear_type_pick_base).performClick();
        assertFalse(latestPopup().isShowing());
    }
}
