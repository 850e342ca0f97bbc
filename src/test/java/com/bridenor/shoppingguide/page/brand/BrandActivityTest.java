/*
 * Robolectric tests of BrandActivity against routes that each test writes for ApiStandIn. The
 * category list becomes tabs and pager pages. The entry with is_pick becomes a
 * BrandPickListFragment fed by brand/pick-list, and the other a BrandCategoryListFragment fed by
 * brand/brand-list. Rows open BrandDetailActivity, an ended countdown reloads the pick list, and
 * failed loads show reload views that recover once data exists.
 */
package com.bridenor.shoppingguide.page.brand;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.adapter.TabFragmentAdapter;
import com.bridenor.shoppingguide.util.ServerTimeUtil;
import com.dataoke.shoppingguide.app764635.R;
import com.dtk.lib_base.entity.IntentDataBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BrandActivityTest {
    /**
     * A new server and data folder for each test. Routes not yet written make loads fail, which
     * errorsShowReloadAndReloadRecovers relies on.
     */
    @Rule
    public StandIn api = new StandIn();

    private BrandActivity activity;
    private ViewPager pager;

    private void open() {
        // intent_title supplies the title text that the first test asserts.
        Intent intent = new Intent().putExtra("intent_title", "品牌特卖");
        // setup has run the activity through resume, so loading has started when this returns.
        activity = Robolectric.buildActivity(BrandActivity.class, intent).setup().get();
        pager = activity.findViewById(R.id.viewpager);
    }

    private View page(int position) {
        // getView stays null until the pager has created that fragment's view, so callers check it
        // inside await before reading texts.
        return ((TabFragmentAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private void writeTabs() throws Exception {
        // Lenient JSON with unquoted keys and single quotes. The first entry carries is_pick:1 and
        // becomes the first page; the second becomes the category page.
        api.write("brand/cate-list", "{status:0,data:{list:[{id:0,name:'精选品牌',is_pick:1},{id:11,name:'女装'}]}}");
    }

    @Test
    public void tabsPickListAndCategoryListAndBrandOpensDetail() throws Exception {
        writeTabs();
        api.write("brand/pick-list", "{status:0,data:[{id:'501',name:'南极人',desc:'全场5折起',end_time:4102444800}]}");
        api.write("brand/brand-list", "{status:0,data:[{id:'511',name:'优衣库',desc:'领券立减20元'}]}");
        open();
        // The && short-circuits, so page(0) is never called before the adapter exists and texts
        // never sees a null view.
        await(() -> pager.getAdapter() != null && page(0) != null && texts(page(0)).contains("南极人"));
        assertEquals("品牌特卖", ((android.widget.TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Tab titles appear in the order the server listed them.
        assertEquals("[精选品牌, 女装]", texts(activity.findViewById(R.id.custom_smart_text_tab)).toString());
        assertTrue(((TabFragmentAdapter) pager.getAdapter()).getItem(0) instanceof BrandPickListFragment);
        assertTrue(texts(page(0)).contains("全场5折起"));
        // The page's loading view must be hidden once data has arrived.
        assertEquals(View.GONE, page(0).findViewById(R.id.linear_loading).getVisibility());

        // Selecting page 1 makes the pager create the second fragment, which then requests
        // brand/brand-list.
        pager.setCurrentItem(1);
        await(() -> page(1) != null && texts(page(1)).contains("优衣库"));
        assertTrue(((TabFragmentAdapter) pager.getAdapter()).getItem(1) instanceof BrandCategoryListFragment);
        // The brand-list item has no end_time, and the page is expected to show 已结束 for it.
        assertTrue(texts(page(1)).contains("已结束"));

        android.support.v7.widget.RecyclerView list = page(1).findViewById(R.id.swipe_target);
        // Clicking the first row must start BrandDetailActivity, with the brand id carried as the
        // IntentDataBean url.
        list.getChildAt(0).performClick();
        // Robolectric records started intents instead of launching them.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrandDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("511", ((IntentDataBean) started.getSerializableExtra("intentBean")).getUrl());

        activity.findViewById(R.id.linear_left_back).performClick();
        // The back button must finish the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickListRefreshesAndReloadsWhenACountdownEnds() throws Exception {
        writeTabs();
        // server time as this machine's; the end leaves room for a slow start and still counts down under ten seconds
        ServerTimeUtil.setServerTime(System.currentTimeMillis() / 1000);
        // end is a whole second, so the countdown shows at most nine remaining seconds.
        long end = System.currentTimeMillis() / 1000 + 9;
        api.write("brand/pick-list", "{status:0,data:[{id:'501',name:'南极人',end_time:" + end + "}]}");
        open();
        await(() -> pager.getAdapter() != null && page(0) != null && texts(page(0)).contains("南极人"));
        // Matching only the prefix accepts any remaining 0 to 9 seconds, so a slow start still
        // passes.
        assertTrue(texts(page(0)).toString().contains("距结束 00:00:0"));

        // The route is rewritten before onRefresh, so the refreshed list must come from the new
        // body.
        api.write("brand/pick-list", "{status:0,data:[{id:'502',name:'三只松鼠',end_time:" + end + "}]}");
        ((BrandPickListFragment) ((TabFragmentAdapter) pager.getAdapter()).getItem(0)).onRefresh();
        await(() -> texts(page(0)).contains("三只松鼠"));

        // Written before the countdown ends, so the reload triggered by the end must fetch this
        // body.
        api.write("brand/pick-list", "{status:0,data:[{id:'503',name:'百草味',end_time:4102444800}]}");
        // Advances Robolectric's main-looper clock by 10 seconds, past end, so delayed work runs
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> texts(page(0)).contains("百草味"));
    }

    @Test
    public void errorsShowReloadAndReloadRecovers() throws Exception {
        // No routes are written yet, so the first load fails.
        open();
        // The activity-level reload view, separate from each page's own.
        View error = activity.findViewById(R.id.linear_net_error_reload);
        await(() -> error.getVisibility() == View.VISIBLE);

        // Tabs and the pick list must exist before reload is clicked, or the retry fails again.
        writeTabs();
        // An empty pick list must show the 暂无品牌 text instead of rows.
        api.write("brand/pick-list", "{status:0,data:[]}");
        error.findViewById(R.id.btn_net_error_reload).performClick();
        await(() -> pager.getAdapter() != null && page(0) != null && texts(page(0)).contains("暂无品牌"));
        // The activity's reload view hides once tabs have loaded.
        assertEquals(View.GONE, error.getVisibility());

        pager.setCurrentItem(1);
        // brand/brand-list is still unwritten, so the second page fails and shows its own reload
        // view.
        await(() -> page(1) != null && page(1).findViewById(R.id.linear_net_error_reload).getVisibility() == View.VISIBLE);
        api.write("brand/brand-list", "{status:0,data:[{id:'511',name:'优衣库'}]}");
        // The page's reload button refetches only this page's list.
        page(1).findViewById(R.id.btn_net_error_reload).performClick();
        await(() -> texts(page(1)).contains("优衣库"));
        assertEquals(View.GONE, page(1).findViewById(R.id.linear_net_error_reload).getVisibility());
    }
}
