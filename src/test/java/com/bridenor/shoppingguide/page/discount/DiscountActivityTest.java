/*
 * Robolectric tests of the discount screen. Categories from discount/cate-list become text tabs
 * and TabFragmentAdapter pages, and each page lists goods from discount/goods-list. One test
 * checks each tab's goods or empty view and that the floating button is hidden at first. The other
 * checks that failed category and goods requests both show reload layouts that retry.
 */
package com.bridenor.shoppingguide.page.discount;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.adapter.TabFragmentAdapter;
import com.dataoke.shoppingguide.app764635.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscountActivityTest {
    @Rule
    public StandIn api = new StandIn();

    private static final String GOODS = "{status:0,data:[{id:'401',title:'开衫',pic:'',price:'89.00'},"
            + "{id:'402',title:'坚果',pic:'',price:'49.90'}]}";

    @Test
    public void tabsEachShowTheirGoodsListOrTheEmptyView() throws Exception {
        api.write("discount/cate-list", "{status:0,data:[{id:1,name:'全部',param:'all'},{id:2,name:'女装',param:'nz'}]}");
        api.write("discount/goods-list", GOODS);
        DiscountActivity activity = Robolectric.buildActivity(DiscountActivity.class).setup().get();
        final ViewPager pager = activity.findViewById(R.id.viewpager);
        // The pager adapter is only present once the categories have arrived, so this waits for
        // the tabs.
        await(() -> pager.getAdapter() != null);
        assertEquals("[全部, 女装]", texts(activity.findViewById(R.id.custom_smart_text_tab)).toString());
        final TabFragmentAdapter adapter = (TabFragmentAdapter) pager.getAdapter();
        await(() -> texts(adapter.getItem(0).getView()).contains("坚果"));
        // The prices 89.00 and 49.90 read ¥89 and ¥49.9, and the short list ends with 没有更多了.
        assertEquals("[开衫, ¥89, 坚果, ¥49.9, 没有更多了]", texts(adapter.getItem(0).getView()).toString());
        // The body is replaced before the second tab is selected, so that tab's request receives
        // the empty list.
        api.write("discount/goods-list", "{status:0,data:[]}");
        pager.setCurrentItem(1);
        // The second page may have no view until the pager creates it, hence the null check before
        // reading its texts.
        await(() -> adapter.getItem(1).getView() != null && texts(adapter.getItem(1).getView()).contains("本场暂无商品"));
        // 浮动按钮只在列表滑过前几项时显示
        assertEquals(View.GONE, activity.findViewById(R.id.relative_float_btn).getVisibility());
    }

    @Test
    public void failedTabsAndGoodsShowReloadThatRetries() throws Exception {
        // Nothing is written, so the category request fails and the screen-level error layout
        // appears.
        DiscountActivity activity = Robolectric.buildActivity(DiscountActivity.class).setup().get();
        final View error = activity.getNetErrorLayout();
        await(() -> error.getVisibility() == View.VISIBLE);
        api.write("discount/cate-list", "{status:0,data:[{id:1,name:'全部',param:'all'}]}");
        activity.getNetErrorButton().performClick();
        final ViewPager pager = activity.findViewById(R.id.viewpager);
        await(() -> pager.getAdapter() != null && ((TabFragmentAdapter) pager.getAdapter()).getItem(0).getView() != null);
        assertEquals(View.GONE, error.getVisibility());
        // 商品请求失败：列表页显示出错，重新加载后显示商品
        final View page = ((TabFragmentAdapter) pager.getAdapter()).getItem(0).getView();
        final View pageError = page.findViewById(R.id.linear_net_error_reload);
        await(() -> pageError.getVisibility() == View.VISIBLE);
        api.write("discount/goods-list", GOODS);
        page.findViewById(R.id.btn_net_error_reload).performClick();
        await(() -> texts(page).contains("开衫"));
        assertEquals(View.GONE, pageError.getVisibility());
        // The list holds more items than the two goods.
        assertTrue(((RecyclerView) page.findViewById(R.id.swipe_target)).getAdapter().getItemCount() > 2);
    }
}
