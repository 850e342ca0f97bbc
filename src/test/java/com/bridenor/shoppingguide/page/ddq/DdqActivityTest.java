/*
 * Robolectric tests of the DdqActivity round screen. Before each test the api rule is given three
 * rounds, with the middle one flagged current, and a two-item goods list. The activity is then
 * built, and setup waits until the indicator has three round cells. The first test checks that the
 * indicator and the ViewPager follow each other in both directions, that the current round starts
 * selected, that prices lose their trailing zeros, and that back finishes the activity. The second
 * test checks that tapping a goods cell starts the detail page with that goods' id.
 */
package com.bridenor.shoppingguide.page.ddq;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.adapter.TabFragmentAdapter;
import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.dataoke.shoppingguide.app764635.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DdqActivityTest {
    @Rule
    public StandIn api = new StandIn();

    private DdqActivity activity;
    private RecyclerView indicator;
    private ViewPager pager;

    @Before
    public void threeRounds() throws Exception {
        // The second round carries is_current:1, which is why the pager is expected to start at
        // position 1 rather than 0.
        api.write("ddq/rounds", "{status:0,data:[{round:'08:00',round_show:'08:00'},"
                + "{round:'10:00',round_show:'10:00',is_current:1},{round:'12:00',round_show:'12:00'}]}");
        // Every round page reads this same goods-list body, which is why page 2 can also be
        // awaited for 抽纸.
        api.write("ddq/goods-list", "{status:0,data:[{id:'301',title:'保温杯',pic:'',price:'29.90'},"
                + "{id:'302',title:'抽纸',pic:'',price:'26.80'}]}");
        activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        indicator = activity.findViewById(R.id.recycler_indicator);
        pager = activity.findViewById(R.id.viewpager);
        // Rounds arrive asynchronously. Waiting for three indicator children makes sure the rounds
        // response has been applied before any test reads the indicator or the pager.
        await(() -> indicator.getChildCount() == 3);
    }

    /**
     * Reads the fragment the adapter holds at this position, so the index is the round index and
     * not the pager's child order.
     */
    private View page(int position) {
        return ((TabFragmentAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void roundsIndicatorAndPagerFollowEachOtherAndBackCloses() throws Exception {
        // A hidden loading view shows that the rounds response has been handled.
        assertEquals(View.GONE, activity.getLinearLoading().getVisibility());
        assertEquals("[08:00, 10:00, 12:00]", texts(indicator).toString());
        assertEquals(3, pager.getAdapter().getCount());
        // Position 1 is the round flagged current in the setup body.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(indicator.getChildAt(1).isSelected() && !indicator.getChildAt(0).isSelected());
        await(() -> texts(page(1)).contains("保温杯"));
        // The prices 29.90 and 26.80 appear as ¥29.9 and ¥26.8, with the yuan sign added and
        // trailing zeros dropped.
        assertEquals("[保温杯, ¥29.9, 抽纸, ¥26.8]", texts(page(1)).toString());

        indicator.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        await(() -> indicator.getChildAt(2).isSelected() && !indicator.getChildAt(1).isSelected());
        await(() -> texts(page(2)).contains("抽纸"));

        // Reverse direction: moving the pager itself to round 0 must move the indicator highlight
        // too.
        pager.setCurrentItem(0);
        await(() -> indicator.getChildAt(0).isSelected() && !indicator.getChildAt(2).isSelected());

        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goodsCellOpensTheDetail() throws Exception {
        await(() -> texts(page(1)).contains("抽纸"));
        RecyclerView list = page(1).findViewById(R.id.swipe_target);
        // Child 1 is the second goods, with id 302. That id must reach the detail intent inside
        // the intentBean extra.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("302", ((IntentGoodsDetailBean) started.getSerializableExtra("intentBean")).getId());
    }
}
