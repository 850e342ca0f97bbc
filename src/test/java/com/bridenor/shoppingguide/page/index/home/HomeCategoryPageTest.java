/*
 * Robolectric tests for a category sub-page of the home tab. show() hosts IndexHomeNewFragment in
 * a bare FragmentActivity, waits for its child pager to hold the 精选 page plus one category page,
 * and turns to that category page. The first test serves goods and checks the two-column layout,
 * paging on scroll, the float counter, the sort bar and refresh. The second test serves no goods
 * at first, checks the error panel and its reload, then taps a cell to open the detail screen.
 * Each test writes its routes through api before the page asks for them.
 */
package com.bridenor.shoppingguide.page.index.home;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.dataoke.shoppingguide.app764635.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeCategoryPageTest {
    @Rule
    public StandIn api = new StandIn();

    /**
     * Set by show(); the detail test reads the activity the cell started from it.
     */
    private FragmentActivity activity;
    /**
     * Root view of the whole home fragment, because the float counter and the to-top control live
     * there and not in the sub-page.
     */
    private View home;

    /** The home tab with one category sub-tab (after 精选), turned to it; returns that sub-page. */
    private HomeCategoryNewFragment show() throws Exception {
        // One server tab plus the fixed 精选 page makes two child fragments, which the await below
        // counts.
        api.write("home/category-tabs", "{status:0,data:[{id:11,name:'女装'}]}");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexHomeNewFragment fragment = IndexHomeNewFragment.newInstance("首页");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        home = fragment.getView();
        // Waits until both child fragments exist; index 1 is the 女装 page, so turning the pager to
        // it makes it the current sub-page.
        await(() -> fragment.getChildFragmentManager().getFragments().size() == 2);
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(1);
        return (HomeCategoryNewFragment) fragment.getChildFragmentManager().getFragments().get(1);
    }

    /**
     * Builds a response with count goods titled name1 to nameN, with ids '1' to 'N' and price
     * '9.90'; goods("连衣裙", 3) gives 连衣裙1, 连衣裙2 and 连衣裙3.
     */
    private static String goods(String name, int count) {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            list.append(i > 1 ? "," : "").append("{type:'goods',id:'").append(i).append("',title:'").append(name).append(i)
                    .append("',price:'9.90'}");
        }
        return "{status:0,data:[" + list + "]}";
    }

    /**
     * Returns the texts of the cell at adapter position 0, such as [连衣裙1, ¥9.9]; the cell must
     * already be laid out, which is why each call follows an await on
     * findViewHolderForAdapterPosition(0).
     */
    private static String firstCell(RecyclerView list) {
        return texts(list.findViewHolderForAdapterPosition(0).itemView).toString();
    }

    @Test
    public void goodsLoadInTwoColumnsPageOnScrollAndFollowTheSortBar() throws Exception {
        // The default order and sort 1 get different titles, so the first cell shows which route
        // the list last read.
        api.write("product/category-goods", goods("连衣裙", 25));
        api.write("product/category-goods.sort-1", goods("销量榜", 2));
        HomeCategoryNewFragment page = show();
        RecyclerView list = page.getView().findViewById(R.id.swipe_target);
        // 21 items are the first page of 20 goods plus one footer row, even though 25 goods are
        // served.
        await(() -> list.getAdapter().getItemCount() == 21 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, page.getView().findViewById(R.id.linear_loading).getVisibility());
        // The served price '9.90' is shown as ¥9.9.
        assertEquals("[连衣裙1, ¥9.9]", firstCell(list));
        // Equal tops for the first two cells means they sit side by side in two columns.
        assertEquals(list.getChildAt(0).getTop(), list.getChildAt(1).getTop());

        // Reaching the footer at position 20 loads the next page: 5 more goods plus the footer
        // make 26.
        list.scrollToPosition(20);
        await(() -> list.getAdapter().getItemCount() == 26);
        list.scrollToPosition(25);
        // Once all 25 goods are shown, the footer reads 没有更多了.
        await(() -> texts(list).contains("没有更多了"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.relative_float_btn).getVisibility());
        assertEquals("25", ((TextView) home.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        home.findViewById(R.id.linear_float_btn_to_top).performClick();
        await(() -> list.findViewHolderForAdapterPosition(0) != null);

        ViewGroup orderBar = page.getView().findViewById(R.id.order_view_today_category);
        assertEquals("[综合, 销量, 价格]", texts(orderBar).toString());
        // Child 1 of the bar is 销量, which switches to the sort-1 route: 2 goods plus the footer
        // make 3 items.
        orderBar.getChildAt(1).performClick();
        await(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("[销量榜1, ¥9.9]", firstCell(list));

        // Sort-1 gets a new response before the refresh, so the refresh must reload the chosen
        // sort and not the default order.
        api.write("product/category-goods.sort-1", goods("新上榜", 1));
        page.onRefresh();
        await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("[新上榜1, ¥9.9]", firstCell(list));
    }

    @Test
    public void errorPanelReloadsAndACellOpensTheDetail() throws Exception {
        HomeCategoryNewFragment page = show();
        // No goods route has been written, so the first load fails and the error panel shows with
        // the loading view hidden.
        View error = page.getView().findViewById(R.id.linear_net_error_reload);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.getView().findViewById(R.id.linear_loading).getVisibility());

        api.write("product/category-goods", goods("连衣裙", 3));
        page.getView().findViewById(R.id.btn_net_error_reload).performClick();
        // The panel hides as soon as reload is clicked, before any data comes back.
        assertEquals(View.GONE, error.getVisibility());
        RecyclerView list = page.getView().findViewById(R.id.swipe_target);
        // 3 goods plus the footer; position 1 is the second goods, whose id is '2'.
        await(() -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(1) != null);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());
    }
}
