/*
 * Robolectric test of the favourites list. With a phone saved in AppPrefs, the screen loads
 * center/collection-list and shows each goods' title and price, and the visible back button
 * finishes the activity.
 */
package com.bridenor.shoppingguide.page.favorite;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.storage.prefs.AppPrefs;
import com.dataoke.shoppingguide.app764635.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectGoodsListActivityTest {
    @Rule
    public StandIn api = new StandIn();

    @Test
    public void theFavouritesAreListedAndBackClosesTheScreen() throws Exception {
        // The phone is saved before the activity is built and set up.
        AppPrefs.setUserPhone("13800000000");
        api.write("center/collection-list", "{status:0,data:[{id:'1',title:'雨伞',price:'9.9'}]}");
        CollectGoodsListActivity activity = Robolectric.buildActivity(CollectGoodsListActivity.class).setup().get();
        View goods = activity.findViewById(R.id.swipe_target);
        await(() -> texts(goods).contains("雨伞"));
        // The list shows only the title and ¥9.9, with no end row after the single goods.
        assertEquals("[雨伞, ¥9.9]", texts(goods).toString());

        View back = activity.findViewById(R.id.linear_left_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
