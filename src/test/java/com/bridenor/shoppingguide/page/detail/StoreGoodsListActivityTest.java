/*
 * Robolectric tests of the store goods list, entered from the detail screen's 进店逛逛 button after
 * its list is scrolled to the store row. storeGoods builds a body with the store row first,
 * followed by count goods. pull sends a downward drag to trigger pull-to-refresh. The tests cover
 * paging, the end row, refresh replacing the contents, opening a goods, the retry after a failed
 * load and the empty-store row.
 */
package com.bridenor.shoppingguide.page.detail;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bridenor.shoppingguide.StandIn;
import com.dataoke.shoppingguide.app764635.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreGoodsListActivityTest {
    @Rule
    public StandIn api = new StandIn();

    /** The store row and goods 1..count named with the prefix. */
    private static String storeGoods(int count, String prefix) {
        // Goods ids run g1 to gcount, and titles are the prefix plus the index, all priced 9.90.
        StringBuilder json = new StringBuilder("{status:0,data:[{type:'store',shop_name:'优选旗舰店',seller_id:'88'}");
        for (int i = 1; i <= count; i++) {
            json.append(",{type:'goods',id:'g").append(i).append("',title:'").append(prefix).append(i).append("',price:'9.90'}");
        }
        return json.append("]}").toString();
    }

    /** Opens the store list from the detail's "进店逛逛". */
    private StoreGoodsListActivity openStore() throws Exception {
        GoodsDetailNewActivityTest.serveGoods(api);
        GoodsDetailNewActivity detail = GoodsDetailNewActivityTest.openLoaded();
        ((LinearLayoutManager) detail.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(3, 0);
        // findViewById returns null until that row has been bound.
        await(() -> detail.findViewById(R.id.tv_store_enter) != null);
        detail.findViewById(R.id.tv_store_enter).performClick();
        StoreGoodsListActivity store = GoodsDetailNewActivityTest.follow(detail, StoreGoodsListActivity.class);
        // The title is the shop_name from the detail's store object.
        assertEquals("优选旗舰店", ((TextView) store.findViewById(R.id.tv_goods_list_title)).getText().toString());
        return store;
    }

    private static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Down at y 50, moves to 150 and then 400, and up at 400, all at x 100 and 10 ms apart.
        // That is a 350-pixel drag downward.
        int[] ys = {50, 150, 400, 400};
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 100, ys[i], 0));
        }
    }

    @Test
    public void loadsPagesRefreshesAndOpensTheGoods() throws Exception {
        api.write("details/store-goods-list", storeGoods(24, "商品"));
        StoreGoodsListActivity store = openStore();
        RecyclerView list = store.getRecyclerView();
        // The first page is loaded once 21 items are listed, and it shows the store row, a goods
        // and its price ¥9.9.
        await(() -> list.getAdapter().getItemCount() == 21);
        assertEquals(View.GONE, store.findViewById(R.id.linear_loading).getVisibility());
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("优选旗舰店", "商品1", "¥9.9")));

        // Scrolling to the last loaded item must request the next page, which brings the count to
        // 26.
        list.scrollToPosition(20);
        await(() -> list.getAdapter().getItemCount() == 26);
        list.scrollToPosition(25);
        // After the final page the end row 没有更多了 is shown beside the last goods.
        await(() -> texts(list).containsAll(java.util.Arrays.asList("商品24", "没有更多了")));

        api.write("details/store-goods-list", storeGoods(3, "新品"));
        list.scrollToPosition(0);
        // Pull-to-refresh is only tried once the list can no longer scroll up.
        await(() -> !list.canScrollVertically(-1));
        pull(store.getSwipeToLoadLayout());
        // Five items holding 新品1 means the refreshed body replaced the 24 earlier goods instead of
        // being appended.
        await(() -> list.getAdapter().getItemCount() == 5 && texts(list).contains("新品1"));

        // Position 0 is the store row, so adapter position 2 is the second goods, g2.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        GoodsDetailNewActivity detail = GoodsDetailNewActivityTest.follow(store, GoodsDetailNewActivity.class);
        assertEquals("g2", ((com.bridenor.shoppingguide.model.IntentGoodsDetailBean)
                detail.getIntent().getSerializableExtra("intentBean")).getId());
    }

    @Test
    public void errorRetriesAndAnEmptyStoreShowsTheEmptyRow() throws Exception {
        // No store-goods-list body is written, so the first load fails.
        StoreGoodsListActivity store = openStore();
        View error = store.findViewById(R.id.linear_net_error_reload);
        await(() -> error.getVisibility() == View.VISIBLE);

        api.write("details/store-goods-list", "{status:0,data:[]}");
        store.findViewById(R.id.btn_net_error_reload).performClick();
        // An empty data array shows the empty-store row inside the list, and the error layout goes
        // away.
        await(() -> texts(store.getRecyclerView()).contains("店铺商品数据不足(｡･∀･)ﾉ"));
        assertEquals(View.GONE, error.getVisibility());
    }
}
