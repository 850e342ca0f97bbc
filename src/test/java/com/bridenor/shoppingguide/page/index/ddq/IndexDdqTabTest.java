/*
 * Checks the 咚咚抢 tab, which exists only when the modules config lists it: the rounds fill an
 * indicator row and a pager, the round marked is_current is selected and shows its goods, and
 * neighbouring pages do not load early. It also drives a touch sequence on the list's
 * SwipeToLoadLayout and reads its refreshEnabled field to show that an upward swipe leaves
 * refreshing off. The second test walks both error panels, the tab's for rounds and the round
 * page's for goods, through reload, empty and refreshed results.
 */
package com.bridenor.shoppingguide.page.index.ddq;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.adapter.TabFragmentAdapter;
import com.bridenor.shoppingguide.page.index.aindex.IndexTabs;
import com.dataoke.shoppingguide.app764635.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqTabTest {
    /**
     * A one-item goods reply shared by both tests.
     */
    private static final String GOODS = "{status:0,data:[{id:'301',title:'保温杯',pic:'',price:'29.90'}]}";

    @Rule
    public StandIn api = new StandIn();

    /** 咚咚抢 is a tab when the bottom-bar config names it */
    private View show() throws Exception {
        // The DdqList jump_value is what makes the second entry a page of the tab bar, whose title
        // IndexTabs then taps.
        api.write("modules/modules", "{data:{config_version:'1',global:{bottom_guidance:{module_data:["
                + "{title:'首页',jump_type:4,jump_value:'HomePage'},{title:'咚咚抢',jump_type:4,jump_value:'DdqList'}]}}}}");
        return IndexTabs.current(IndexTabs.open("咚咚抢")).getView();
    }

    /**
     * Gets the round page fragment at a position straight from the pager's TabFragmentAdapter,
     * whether or not its view exists yet.
     */
    private static IndexDdqNewListFragment list(ViewPager pager, int position) {
        return (IndexDdqNewListFragment) ((TabFragmentAdapter) pager.getAdapter()).getItem(position);
    }

    @Test
    public void firstShowLoadsTheRoundsAndTheCurrentRoundsGoods() throws Exception {
        api.write("ddq/rounds", "{status:0,data:[{round:'08:00',round_show:'08:00'},"
                + "{round:'10:00',round_show:'10:00'},{round:'12:00',round_show:'12:00',is_current:1}]}");
        api.write("ddq/goods-list", GOODS);
        View root = show();
        // 取自身的加载视图：轮次页加入后按 id 查找会先找到页内的
        View loading = root.findViewById(R.id.linear_loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        RecyclerView indicator = root.findViewById(R.id.recycler_indicator);
        ViewPager pager = root.findViewById(R.id.viewpager);
        // Three rounds give three indicator children; the third is current, so pager index 2 and
        // indicator child 2 are selected.
        await(() -> indicator.getChildCount() == 3);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(2, pager.getCurrentItem());
        assertTrue(indicator.getChildAt(2).isSelected() && !indicator.getChildAt(0).isSelected());
        await(() -> texts(list(pager, 2).getView()).contains("保温杯"));
        // 新的一次滑动从按下处算起：向上滑不会打开下拉刷新
        SwipeToLoadLayout swipe = list(pager, 2).getView().findViewById(R.id.swipeToLoadLayout);
        // Refresh is switched off first; the down at y 500 then the move to 490 is a 10-pixel
        // upward swipe that must not turn it back on.
        swipe.setRefreshEnabled(false);
        View.OnTouchListener touch = shadowOf(swipe).getOnTouchListener();
        touch.onTouch(swipe, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 500, 0));
        touch.onTouch(swipe, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 490, 0));
        // The field is read by reflection to see the layout's own state after the touches.
        java.lang.reflect.Field enabled = SwipeToLoadLayout.class.getDeclaredField("refreshEnabled");
        enabled.setAccessible(true);
        assertFalse(enabled.getBoolean(swipe));
        // 相邻的页在显示前不请求
        assertEquals(null, list(pager, 1).getRecyclerGoodsList().getAdapter());
    }

    @Test
    public void errorPanelsReloadTheRoundsAndTheGoods() throws Exception {
        View root = show();
        await(() -> root.findViewById(R.id.linear_net_error_reload).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.linear_loading).getVisibility());

        api.write("ddq/rounds", "{status:0,data:[{round:'08:00',round_show:'08:00'}]}");
        // Clicking reload hides the tab's error panel at once.
        root.findViewById(R.id.btn_net_error_reload).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.linear_net_error_reload).getVisibility());
        ViewPager pager = root.findViewById(R.id.viewpager);
        // One round now exists; its page must both be counted and have a view before its own
        // panels can be read.
        await(() -> pager.getAdapter().getCount() == 1 && list(pager, 0).getView() != null);
        IndexDdqNewListFragment list = list(pager, 0);
        View listRoot = list.getView();
        // No goods reply exists yet, so the round page shows its own error panel, separate from
        // the tab's.
        await(() -> listRoot.findViewById(R.id.linear_net_error_reload).getVisibility() == View.VISIBLE);

        api.write("ddq/goods-list", "{status:0,data:[]}");
        listRoot.findViewById(R.id.btn_net_error_reload).performClick();
        // The reload gets an empty list, so the empty view shows and the error panel hides.
        await(() -> list.getEmptyView().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, listRoot.findViewById(R.id.linear_net_error_reload).getVisibility());

        api.write("ddq/goods-list", GOODS);
        // A refresh that returns goods must hide the empty view again.
        list.onRefresh();
        await(() -> texts(listRoot).contains("保温杯"));
        assertEquals(View.GONE, list.getEmptyView().getVisibility());
    }
}
