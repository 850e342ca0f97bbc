/*
 * Robolectric tests for the 9.9包邮 tab. nine/index supplies the top navigation and the category
 * tabs, and each category page lists goods from nine/goods-list. The first test checks that a
 * category page loads only once shown, that refresh reloads the current category and that the
 * navigation entry opens the gather list with its title and tag. The second test checks the error
 * panel and its reload.
 */
package com.bridenor.shoppingguide.page.index.nine;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.adapter.TabFragmentAdapter;
import com.bridenor.shoppingguide.page.index.aindex.IndexActivity;
import com.bridenor.shoppingguide.page.index.aindex.IndexTabs;
import com.dataoke.shoppingguide.app764635.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexNineTabTest {
    @Rule
    public StandIn api = new StandIn();

    private IndexActivity activity;
    /**
     * Kept from show() so the test can call onRefresh on the tab.
     */
    private IndexNineNewFragment fragment;

    private View show() throws Exception {
        // Opens the index activity on the 9.9包邮 bottom tab.
        activity = IndexTabs.open("9.9包邮");
        fragment = (IndexNineNewFragment) IndexTabs.current(activity);
        return fragment.getView();
    }

    @Test
    public void categoryListsLoadWhenShownAndTheNavigationFollowsItsJump() throws Exception {
        api.write("nine/index", "{status:0,data:{navigation:[{title:'今日合集',jump:{jump_type:13,jump_value:'today',"
                + "jump_title:'今日9.9合集'}}],tabs:[{id:1,title:'精选'},{id:2,title:'居家'}]}}");
        api.write("nine/goods-list", "{status:0,data:[{id:'g1',title:'抽纸',price:'9.90'}]}");
        View root = show();
        ViewPager pager = root.findViewById(R.id.viewpager);
        await(() -> texts(pager).contains("抽纸"));
        assertEquals(View.GONE, root.findViewById(R.id.linear_loading).getVisibility());
        // The tab strip's first child holds one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        assertEquals("[精选, 居家]", texts(tabs).toString());
        // The second category page already exists but has no adapter, because it loads only when
        // shown.
        RecyclerView secondList = ((TabFragmentAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.swipe_target);
        assertNull(secondList.getAdapter());

        // A new response goes in before the tab click, so the second page has to fetch after it.
        api.write("nine/goods-list", "{status:0,data:[{id:'g2',title:'汤勺',price:'8.80'}]}");
        tabs.getChildAt(1).performClick();
        await(() -> texts(secondList).contains("汤勺"));
        assertEquals(1, pager.getCurrentItem());

        // 下拉刷新：刷新当前类目
        api.write("nine/goods-list", "{status:0,data:[{id:'g3',title:'毛巾',price:'9.90'}]}");
        fragment.onRefresh();
        await(() -> texts(secondList).contains("毛巾"));

        // The entry with jump_type 13 carries the jump_value 'today' and the jump_title, which
        // arrive as intent_tag and intent_title.
        RecyclerView navigation = root.findViewById(R.id.recycler_nine_new_top_navigation);
        assertEquals("[今日合集]", texts(navigation).toString());
        navigation.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NineGatherGoodsListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("今日9.9合集", started.getStringExtra("intent_title"));
        assertEquals("today", started.getStringExtra("intent_tag"));
    }

    @Test
    public void errorPanelReloadsTheTabs() throws Exception {
        View root = show();
        View error = root.findViewById(R.id.linear_net_error_reload);
        // No nine/index route has been written, so the first load fails with the loading view
        // hidden.
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.linear_loading).getVisibility());

        api.write("nine/index", "{status:0,data:{navigation:[],tabs:[{id:1,title:'精选'}]}}");
        api.write("nine/goods-list", "{status:0,data:[]}");
        root.findViewById(R.id.btn_net_error_reload).performClick();
        assertEquals(View.GONE, error.getVisibility());
        // An empty goods list shows the empty-state text inside the pager.
        await(() -> texts(root.findViewById(R.id.viewpager)).contains("暂无商品，去别处逛逛吧"));
        assertEquals("[精选]", texts(root.findViewById(R.id.custom_smart_text_tab)).toString());
    }
}
