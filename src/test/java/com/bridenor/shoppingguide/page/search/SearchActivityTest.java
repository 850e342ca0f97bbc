/*
 * Robolectric tests for SearchActivity reached from two entries: the home header search and a
 * level-two category tile. Both tests open IndexActivity on a tab, trigger the entry and build the
 * SearchActivity from the intent that tab started. They check the hot-search hint, that a result
 * opens goods detail with its id, the empty reminder for an unmatched keyword, and that a category
 * tile searches its own name at once.
 */
package com.bridenor.shoppingguide.page.search;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.bridenor.shoppingguide.page.index.aindex.IndexActivity;
import com.bridenor.shoppingguide.page.index.aindex.IndexTabs;
import com.dataoke.shoppingguide.app764635.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public StandIn api = new StandIn();

    /**
     * Builds the search screen from the next intent recorded on the index, so it gets whatever
     * extras the entry set. The call consumes that intent.
     */
    private static SearchActivity openStarted(IndexActivity index) {
        return Robolectric.buildActivity(SearchActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
    }

    @Test
    public void homeHeaderSearchRunsOnAskForTheHintOrTheTypedKeyword() throws Exception {
        // An assigned hot search, 连衣裙, becomes the header's recommend text and then the search box
        // hint.
        api.write("home/index-config", "{status:0,data:{hot_search:[{name:'连衣裙',assign:1}]}}");
        api.write("search/goods-list", "{status:0,data:[{id:'g1',title:'碎花连衣裙',price:'79.00'}]}");
        IndexActivity index = IndexTabs.open("首页");
        View header = IndexTabs.current(index).getView();
        await(() -> ((TextView) header.findViewById(R.id.tv_index_home_search_recommend)).getText().toString().equals("连衣裙"));
        header.findViewById(R.id.linear_index_home_search_base).performClick();
        SearchActivity activity = openStarted(index);
        EditText box = activity.findViewById(R.id.edit_search_keyword);
        assertEquals("连衣裙", box.getHint().toString());
        // Before any search runs, the results layout is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.swipeToLoadLayout).getVisibility());

        // The first search runs with the box still empty.
        activity.findViewById(R.id.tv_search_go).performClick();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        await(() -> texts(list).contains("碎花连衣裙"));
        // Tapping the first result starts GoodsDetailNewActivity with an IntentGoodsDetailBean
        // under "intentBean" carrying the item id g1.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("g1", ((IntentGoodsDetailBean) started.getSerializableExtra("intentBean")).getId());

        // A typed keyword replaces the hint. With 口红 the list shows its empty reminder.
        box.setText("口红");
        activity.findViewById(R.id.tv_search_go).performClick();
        await(() -> texts(list).contains("暂无商品，去别处逛逛吧"));

        // The back button finishes the search screen.
        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void levelTwoTileSearchesItsNameAtOnce() throws Exception {
        api.write("list/cates", "{status:0,data:[{name:'女装',children:[{name:'连衣裙'},{name:'T恤'}]}]}");
        api.write("search/goods-list", "{status:0,data:[{id:'g1',title:'碎花连衣裙'},{id:'g2',title:'纯棉T恤'}]}");
        IndexActivity index = IndexTabs.open("分类");
        View root = IndexTabs.current(index).getView();
        await(() -> texts(root).contains("T恤"));
        GridView grid = root.findViewById(R.id.grid_category_level2);
        // Position 1 is the T恤 tile, the second child in the answer.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        SearchActivity activity = openStarted(index);
        // The tile name arrives in the box as text rather than as a hint, and the search runs
        // without tapping go.
        assertEquals("T恤", ((EditText) activity.findViewById(R.id.edit_search_keyword)).getText().toString());
        await(() -> texts(activity.findViewById(R.id.swipe_target)).contains("纯棉T恤"));
    }
}
