/*
 * Checks the launcher's bottom bar and its pages: the default five tabs and their colours, tapping
 * a tab, a bar rebuilt from the modules config, the once-a-day popup ad and a push intent. Tabs
 * are found through IndexTabs, which waits for a bar item with the title and clicks it, and the
 * selected tab is read from its title colour. The popup tests fill POP with a server time and an
 * ad list, so the same ad can be served on the same day or the next, and they wait on
 * ServerTimeUtil to be sure a reply was applied before asserting the ad stays hidden.
 */
package com.bridenor.shoppingguide.page.index.aindex;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.bridenor.shoppingguide.page.index.category.IndexCategoryPro2Fg;
import com.bridenor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.bridenor.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.bridenor.shoppingguide.page.web.WebViewNativeActivity;
import com.bridenor.shoppingguide.util.ServerTimeUtil;
import com.dataoke.shoppingguide.app764635.R;
import com.dtk.lib_base.entity.IntentDataBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    /**
     * A fixed server time in seconds; the tests add 3600 for a later hour of the same day and
     * 86400 for the next day, and the ad shows again only in the latter case.
     */
    private static final long DAY = 1767225600;
    /**
     * The reply for recommend/pop has two slots: %d takes the server time and %s the ad entries,
     * so an empty %s gives an empty list.
     */
    private static final String POP = "{status:0,data:{info:{server_time:%d,emptyList:0,close_btn:1,close_after:1,"
            + "content_source:1,img_width:500,img_height:600},list:[%s]}}";

    @Rule
    public StandIn api = new StandIn();

    private static RecyclerView bar(IndexActivity activity) {
        return activity.findViewById(R.id.recycler_index_indicator);
    }

    /**
     * Reads the text colour of a bar item's title; the tests use it to tell the selected tab from
     * the others.
     */
    private static int titleColor(IndexActivity activity, int position) {
        return ((TextView) bar(activity).getChildAt(position).findViewById(R.id.tv_index_indicator_title)).getCurrentTextColor();
    }

    @Test
    public void theAppStartsOnTheHomeTabWithFiveTabs() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertEquals(0, activity.getViewPager().getCurrentItem());
        assertTrue(IndexTabs.current(activity) instanceof IndexHomeNewFragment);
        assertTrue(IndexTabs.current(activity).getUserVisibleHint());
        assertEquals("[首页, 9.9包邮, 分类, 收藏, 我的]", texts(bar(activity)).toString());
        // By default the selected title is #FF4A4A and the others #999999.
        assertEquals(Color.parseColor("#FF4A4A"), titleColor(activity, 0));
        assertEquals(Color.parseColor("#999999"), titleColor(activity, 1));
    }

    @Test
    public void tappingATabShowsItsPage() throws Exception {
        IndexActivity activity = IndexTabs.open("分类");
        assertEquals(2, activity.getViewPager().getCurrentItem());
        assertTrue(IndexTabs.current(activity) instanceof IndexCategoryPro2Fg);
        assertTrue(IndexTabs.current(activity).getUserVisibleHint());
        // The page switch is asserted at once, but the colour may change after the click, so it is
        // awaited.
        await(() -> titleColor(activity, 2) == Color.parseColor("#FF4A4A"));
        assertEquals(Color.parseColor("#999999"), titleColor(activity, 0));
    }

    @Test
    public void theBottomBarFollowsTheConfig() throws Exception {
        // Of the three entries, only the two with jump_type 4 name pages; the jump_type 6 one is a
        // web link. The bar therefore shows three items (the subtitle adds a fourth text) while
        // the pager holds two pages.
        api.write("modules/modules", "{data:{config_version:'7',global:{bottom_guidance:{module_info:{bg_color:'#222222'},"
                + "module_data:[{title:'首页',color:'#888888',selected_color:'#00AA00',jump_type:4,jump_value:'HomePage'},"
                + "{title:'咚咚抢',color:'#888888',selected_color:'#00AA00',subtitle:'抢',jump_type:4,jump_value:'DdqList'},"
                + "{title:'活动',jump_type:6,jump_value:'https://m.example/act'}]}}}}");
        IndexActivity activity = IndexTabs.open("咚咚抢");
        assertEquals("[首页, 咚咚抢, 抢, 活动]", texts(bar(activity)).toString());
        // Only the RGB bits are compared, so any alpha on the drawable does not matter.
        assertEquals(0x222222, ((ColorDrawable) activity.getIndicatorBackground().getBackground()).getColor() & 0xFFFFFF);
        assertEquals(2, activity.getViewPager().getAdapter().getCount());
        assertEquals(1, activity.getViewPager().getCurrentItem());
        assertTrue(IndexTabs.current(activity) instanceof IndexDdqNewFragment);
        await(() -> titleColor(activity, 1) == Color.parseColor("#00AA00"));
        assertEquals(Color.parseColor("#888888"), titleColor(activity, 0));

        // Child 2 is the web entry: tapping it starts the web page with its jump_value and leaves
        // the pager on page 1.
        bar(activity).getChildAt(2).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewNativeActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.example/act", web.getStringExtra("intent_webview_address"));
        assertEquals(1, activity.getViewPager().getCurrentItem());
    }

    @Test
    public void theDailyPopupAdShowsOnceADayAndOpensItsTarget() throws Exception {
        // content_type 2 with content '1001' makes the ad open the goods detail for that id.
        api.write("recommend/pop", String.format(POP, DAY, "{ad_id:9,content_type:2,content:'1001'}"));
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        await(() -> activity.getAdLayout().getVisibility() == View.VISIBLE);
        activity.getAdLayout().performClick();
        // The click hides the ad as well as starting its target.
        assertEquals(View.GONE, activity.getAdLayout().getVisibility());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());

        api.write("recommend/pop", String.format(POP, DAY + 3600, "{ad_id:9,content_type:2,content:'1001'}"));
        IndexActivity sameDay = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Once the server time is within 60 seconds of the new reply's time, the pop reply has
        // been handled, so the hidden ad is the result rather than a load still pending.
        await(() -> Math.abs(ServerTimeUtil.getServerTime() - DAY - 3600) < 60);
        assertEquals(View.GONE, sameDay.getAdLayout().getVisibility());

        // 次日再弹；整体跳转到分类Tab
        api.write("recommend/pop", String.format(POP, DAY + 86400, "{ad_id:9,jump:{jump_type:4,jump_value:'CategoryPage'}}"));
        // The ad's target here is a tab of the launcher, so the controller is kept and the started
        // intent is fed back through newIntent; the pager must then move to the category page,
        // index 2.
        ActivityController<IndexActivity> nextDay = Robolectric.buildActivity(IndexActivity.class).setup();
        await(() -> nextDay.get().getAdLayout().getVisibility() == View.VISIBLE);
        nextDay.get().getAdLayout().performClick();
        nextDay.newIntent(shadowOf(nextDay.get()).getNextStartedActivity());
        assertEquals(2, nextDay.get().getViewPager().getCurrentItem());
    }

    @Test
    public void anEmptyAdListShowsNoAd() throws Exception {
        // An empty %s gives list:[], so there is no ad; waiting on the server time confirms the
        // reply was read.
        api.write("recommend/pop", String.format(POP, DAY + 7, ""));
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        await(() -> Math.abs(ServerTimeUtil.getServerTime() - DAY - 7) < 60);
        assertEquals(View.GONE, activity.getAdLayout().getVisibility());
    }

    @Test
    public void aPushOpensItsTargetOnce() throws Exception {
        // Type 6 with a URL makes the push open the web page with that address.
        IntentDataBean push = new IntentDataBean();
        push.setType(6);
        push.setUrl("https://m.example/push");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class)
                .putExtra("from_type", 1).putExtra("launcher_push_intent_data_bean", push);
        // A two-tab config makes the bar rebuild after start, and the test checks that the rebuild
        // does not open the push a second time.
        api.write("modules/modules", "{data:{config_version:'3',global:{bottom_guidance:{module_data:["
                + "{title:'首页',jump_type:4,jump_value:'HomePage'},{title:'我的',jump_type:4,jump_value:'OwnPage'}]}}}}");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://m.example/push", web.getStringExtra("intent_webview_address"));
        await(() -> texts(bar(activity)).size() == 2);
        // No second started intent means the push opened exactly once, and no popup ad is showing
        // with it.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.getAdLayout().isShown());
    }
}
