/*
 * Checks the half-price screen: its round list becomes tabs, the round marked is_current is
 * selected and its goods load, another round shows the empty message after a refresh, and the back
 * button finishes the screen. A second test writes no round list, so the error panel appears; it
 * then writes rounds and retries through the reload button. Both tests wait on visible results,
 * because the replies arrive after setup returns.
 */
package com.bridenor.shoppingguide.page.halfprice;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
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
public class HalfFareNewActivityTest {
    @Rule
    public StandIn api = new StandIn();

    @Test
    public void roundsAreTabsAndTheCurrentRoundShowsItsGoods() throws Exception {
        // Only the second round carries is_current, so the pager must land on index 1 rather than
        // 0.
        api.write("half/round-list", "{status:0,data:[{round:'10',round_show:'10:00'},"
                + "{round:'15',round_show:'15:00',is_current:1}]}");
        api.write("half/goods-list", "{status:0,data:[{id:'501',title:'电动牙刷',pic:'',price:'39.50'}]}");
        HalfFareNewActivity activity = Robolectric.buildActivity(HalfFareNewActivity.class).setup().get();
        final ViewPager pager = activity.getViewPager();
        // The test takes a non-null pager adapter as the sign that the rounds have arrived.
        await(() -> pager.getAdapter() != null);
        assertEquals("[10:00, 15:00]", texts(activity.getTabLayout()).toString());
        assertEquals(1, pager.getCurrentItem());
        final TabFragmentAdapter adapter = (TabFragmentAdapter) pager.getAdapter();
        // The round page's view may not exist yet, so it is checked for null before its texts are
        // read.
        await(() -> adapter.getItem(1).getView() != null && texts(adapter.getItem(1).getView()).contains("电动牙刷"));
        assertEquals(View.GONE, activity.getLoadingLayout().getVisibility());
        // Writing an empty goods list before switching means any later fetch, for either round,
        // returns no goods.
        api.write("half/goods-list", "{status:0,data:[]}");
        pager.setCurrentItem(0);
        // the first round may have loaded already (the pager shows it before moving to the current one): pull to refresh
        final HalfFareNewGoodsListFragment first = (HalfFareNewGoodsListFragment) adapter.getItem(0);
        await(() -> first.getView() != null && first.getRecyclerView().getAdapter() != null);
        first.onRefresh();
        await(() -> texts(first.getView()).contains("本场暂无商品"));
        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedRoundsShowReloadThatRetries() throws Exception {
        HalfFareNewActivity activity = Robolectric.buildActivity(HalfFareNewActivity.class).setup().get();
        // No round list was written, so the request fails; the reload panel must show and the
        // loading panel must be hidden.
        await(() -> activity.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.getLoadingLayout().getVisibility());
        api.write("half/round-list", "{status:0,data:[{round:'10',round_show:'10:00'}]}");
        activity.getErrorReloadButton().performClick();
        await(() -> activity.getViewPager().getAdapter() != null);
        // After a successful retry the error panel is hidden again.
        assertEquals(View.GONE, activity.getErrorReloadLayout().getVisibility());
    }
}
