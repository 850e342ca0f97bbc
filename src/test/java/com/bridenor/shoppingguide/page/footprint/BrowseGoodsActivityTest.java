/*
 * Checks the browsing footprint screen: it shows an empty message before any goods are viewed,
 * then lists viewed goods newest first with their prices, and a tapped row opens the goods detail
 * with that goods' id. The view helper makes each footprint the way the app would, by launching
 * the detail screen from a plain activity and waiting until its list shows the title, so the
 * browse screen sees only what opening the detail leaves behind.
 */
package com.bridenor.shoppingguide.page.footprint;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.bridenor.shoppingguide.util.navigation.GoodsDetailLauncher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseGoodsActivityTest {
    @Rule
    public StandIn api = new StandIn();

    /** Opens the goods detail of the goods, as a goods list does, until it shows. */
    private void view(String id, String title, String price) throws Exception {
        // start_time 0 and a goods_end_time far above the current seconds (millis / 1000) put now
        // between the two.
        api.write("details/details", "{status:0,server_time:" + System.currentTimeMillis() / 1000 + ",data:{id:'" + id + "',pic_list:['p'],title:'" + title + "',price:'" + price
                + "',start_time:0,goods_end_time:4102444800}}");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(id);
        GoodsDetailLauncher.launch(list, bean);
        // Robolectric only records the started intent and does not run it, so the test builds the
        // detail screen from that intent itself.
        GoodsDetailNewActivity detail = Robolectric.buildActivity(GoodsDetailNewActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Waiting for the title makes sure the detail has loaded before the next view call or the
        // browse screen is built; otherwise those steps would race the load.
        await(() -> texts(detail.getRecyclerView()).contains(title));
    }

    /**
     * The list is taken as the first child of the content frame, so this breaks if the layout root
     * stops being that RecyclerView.
     */
    private static RecyclerView goods(Activity browse) {
        return (RecyclerView) ((ViewGroup) browse.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void viewedGoodsAreListedNewestFirstAndOpenTheDetail() throws Exception {
        Activity empty = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        assertEquals("[暂无商品，去别处逛逛吧]", texts(goods(empty)).toString());

        view("1001", "雨伞", "9.90");
        view("1002", "水杯", "19.90");
        Activity browse = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        // Goods 1002 was viewed last, so it comes first; prices drop trailing zeros, e.g. '19.90'
        // shows as ¥19.9.
        assertEquals("[水杯, ¥19.9, 雨伞, ¥9.9]", texts(goods(browse)).toString());

        // Child 1 is the second row, the goods viewed first, so the detail intent must carry id
        // 1001.
        goods(browse).getChildAt(1).performClick();
        Intent detail = shadowOf(browse).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());
    }
}
