/*
 * Robolectric tests of the goods detail screen, plus static helpers that the share and store tests
 * reuse. goods builds the details/details body for chosen start and end seconds, and serveGoods
 * queues the detail, picture and recommendation bodies. open launches goods 1001 through
 * GoodsDetailLauncher from a bare activity, follow builds whatever activity was started next, and
 * openLoaded also waits for loading to finish. The tests cover the rendered fields and tab
 * scrolling, collecting with and without a saved phone, the buy link, the not-started and ended
 * bar, load errors and the price label fallback.
 */
package com.bridenor.shoppingguide.page.detail;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.page.personal.login.UserLoginActivity;
import com.bridenor.shoppingguide.page.web.WebViewNativeActivity;
import com.bridenor.shoppingguide.storage.prefs.AppPrefs;
import com.bridenor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.dataoke.shoppingguide.app764635.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailNewActivityTest {
    @Rule
    public StandIn api = new StandIn();

    /** The goods of details/details, running from start-1 to end (server seconds). */
    static String goods(long start, long end) {
        // server_time is the current wall-clock seconds, so the start and end a test passes are
        // judged against real now, as in the countdown cases below. The nested store object feeds
        // the store row and the store list title.
        return "{status:0,server_time:" + System.currentTimeMillis() / 1000 + ",data:{id:'1001',goods_id:'61001',is_tmall:1,"
                + "goods_price_type:'天猫价',pic_list:['p1','p2'],title:'纯棉T恤',goods_price_text:'券后价',price:'29.90',"
                + "sell_num:'12580',original_price:'59.90',quan_price:'30',quan_start_time:'2026.01.01',quan_time:'2026.12.31',url:'https://coupon.example/1001',"
                + "start_time:" + start + ",goods_end_time:" + end + ",goods_quan_text:'立即领券',goods_button_text:'领券购买',"
                + "store:{shop_name:'优选旗舰店',seller_id:'88'},collected:0}}";
    }

    /** Serves a running goods with four detail pictures and one recommended and one hot goods. */
    static void serveGoods(StandIn api) throws Exception {
        // A start of 0 with this end keeps the goods running, so the bottom bar shows its buy row.
        api.write("details/details", goods(0, 4102444800L));
        api.write("details/detail-img", "{status:0,data:[{img:'d1'},{img:'d2'},{img:'d3'},{img:'d4'}]}");
        // recommend feeds the 为你推荐 section and sales feeds the 热销榜单 section; both are asserted in
        // the tab test.
        api.write("details/recommend-list", "{status:0,data:{recommend:[{id:'1002',title:'冰丝防晒衣',price:'39.9'}],"
                + "sales:[{id:'1003',title:'运动短裤',price:'19.9'}]}}");
    }

    /** Starts the activity that `from` just started, with its intent. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity can be followed only once and in start order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the recorded intent hands the new activity the extras its caller put in,
        // such as intentBean or the web address.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens goods 1001 through GoodsDetailLauncher, as every goods list does. */
    static GoodsDetailNewActivity open() {
        // A plain Activity acts as the caller, so the launch goes through GoodsDetailLauncher
        // without any real list screen.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId("1001");
        GoodsDetailLauncher.launch(list, bean);
        return follow(list, GoodsDetailNewActivity.class);
    }

    static GoodsDetailNewActivity openLoaded() throws Exception {
        GoodsDetailNewActivity activity = open();
        // Both conditions are required. The count of 11 matches the data serveGoods queues, so a
        // test that serves other picture or recommendation data cannot use openLoaded as it
        // stands.
        await(() -> activity.findViewById(R.id.linear_loading).getVisibility() == View.GONE
                && activity.getRecyclerView().getAdapter().getItemCount() == 11);
        return activity;
    }

    private static int firstShown(GoodsDetailNewActivity activity) {
        // Idling the main looper first lets pending posted scrolls finish before the first visible
        // position is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((LinearLayoutManager) activity.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void showsTheGoodsAndTheTabsScrollToTheirSections() throws Exception {
        serveGoods(api);
        GoodsDetailNewActivity activity = openLoaded();
        RecyclerView list = activity.getRecyclerView();
        List<String> shown = texts(list);
        // These are display forms of the served values. 29.90 becomes 29.9 and 59.90 becomes
        // ¥59.9. sell_num 12580 becomes 1.2万 (12580 / 10000 is 1.258, shown to one decimal).
        // is_tmall 1 shows 天猫. quan_start_time and quan_time are joined with a hyphen.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(
                "券后价", "29.9", "¥59.9", "1.2万", "天猫", "纯棉T恤", "30", "2026.01.01-2026.12.31", "立即领券")));
        // The two entries of pic_list give two pages in the top picture pager.
        assertEquals(2, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager_goods_details_pic)).getAdapter().getCount());
        assertEquals("29.9", ((TextView) activity.findViewById(R.id.tv_detail_bottom_new_goods_price)).getText().toString());
        assertEquals("领券购买", ((TextView) activity.findViewById(R.id.tv_detail_bottom_new_goods_price_remind)).getText().toString());

        // The second tab must scroll the list so that item 5 is first visible, and must show its
        // own underline.
        activity.findViewById(R.id.linear_detail_indicator2).performClick();
        assertEquals(5, firstShown(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_detail_indicator2).getVisibility());
        activity.findViewById(R.id.linear_detail_indicator3).performClick();
        // For the third tab only the section text is checked, not its exact position.
        firstShown(activity);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("热销榜单", "运动短裤")));
        activity.findViewById(R.id.linear_detail_indicator1).performClick();
        assertEquals(0, firstShown(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_detail_indicator1).getVisibility());
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(3, 0);
        firstShown(activity);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("优选旗舰店", "进店逛逛", "为你推荐", "冰丝防晒衣")));
    }

    @Test
    public void collectTogglesThroughTheStandInAndNeedsSignIn() throws Exception {
        serveGoods(api);
        GoodsDetailNewActivity activity = openLoaded();
        View collect = activity.findViewById(R.id.linear_detail_bottom_collect);
        TextView collectText = activity.findViewById(R.id.tv_detail_bottom_collect);
        // No phone is saved yet, so collecting must open the login page.
        collect.performClick();
        follow(activity, UserLoginActivity.class);

        // Once a phone is saved, collecting goes to the server.
        AppPrefs.setUserPhone("13800000000");
        api.write("center/add-collection", "{status:0,data:{}}");
        collect.performClick();
        // Waiting for isEnabled as well as the label ensures the add request has finished, not
        // just been sent.
        await(() -> "已收藏".equals(collectText.getText().toString()) && collect.isEnabled());

        // Nothing has been written for del-collection yet. After this tap the label must still
        // read 已收藏 once the button is enabled again.
        collect.performClick();
        await(collect::isEnabled);
        assertEquals("已收藏", collectText.getText().toString());

        // With a del-collection body in place, removal succeeds and the label returns to 收藏.
        api.write("center/del-collection", "{status:0,data:{}}");
        collect.performClick();
        await(() -> "收藏".equals(collectText.getText().toString()) && collect.isEnabled());
    }

    @Test
    public void buyOpensTheCouponLinkAndTheBarFollowsServerTime() throws Exception {
        serveGoods(api);
        GoodsDetailNewActivity activity = openLoaded();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_detail_bottom_ing_base).getVisibility());
        // Buy opens the web page with the goods' url passed as intent_webview_address.
        activity.findViewById(R.id.linear_detail_bottom_new_to_buy).performClick();
        assertEquals("https://coupon.example/1001",
                follow(activity, WebViewNativeActivity.class).getIntent().getStringExtra("intent_webview_address"));

        long now = System.currentTimeMillis() / 1000;
        String[][] cases = {{"" + (now + 2 * 86400 + 3 * 3600 + 60), "2天3小时 后开始"}, {"" + (now + 30), "即将开始"}, {"0", "活动已结束"}};
        for (String[] c : cases) {
            // Only the details body is replaced, and openLoaded's count of 11 must still be
            // reached for every case.
            api.write("details/details", goods(Long.parseLong(c[0]), "0".equals(c[0]) ? 1 : 4102444800L));
            GoodsDetailNewActivity shown = openLoaded();
            assertEquals(View.GONE, shown.findViewById(R.id.linear_detail_bottom_ing_base).getVisibility());
            assertEquals(View.VISIBLE, shown.findViewById(R.id.linear_detail_bottom_not_start).getVisibility());
            assertEquals(c[1], ((TextView) shown.findViewById(R.id.tv_detail_bottom_not_start_remind)).getText().toString());
        }
    }

    @Test
    public void errorShowsRetryWhichReloadsAndMalformedDataShowsNoData() throws Exception {
        // No body has been written, so the first detail request fails. The retry layout shows and
        // the loading view is hidden.
        GoodsDetailNewActivity activity = open();
        View error = activity.findViewById(R.id.linear_net_error_reload);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.linear_loading).getVisibility());

        serveGoods(api);
        activity.findViewById(R.id.btn_net_error_reload).performClick();
        // Reload hides the error layout immediately, before the new response arrives.
        assertEquals(View.GONE, error.getVisibility());
        await(() -> texts(activity.getRecyclerView()).contains("纯棉T恤"));

        // status 0 whose data is not an object must show the no-data view, not the retry layout.
        api.write("details/details", "{status:0,data:'not a goods'}");
        GoodsDetailNewActivity broken = open();
        await(() -> broken.findViewById(R.id.relative_have_no_data).getVisibility() == View.VISIBLE);

        // A non-zero status is handled like a failed request: the retry layout shows and loading
        // is hidden.
        api.write("details/details", "{status:1,data:{}}");
        GoodsDetailNewActivity refused = open();
        await(() -> refused.findViewById(R.id.linear_net_error_reload).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, refused.findViewById(R.id.linear_loading).getVisibility());
    }

    @Test
    public void goodsWithoutCouponOrPriceTypeShowTheStorePriceLabel() throws Exception {
        serveGoods(api);
        // With goods_price_type removed and quan_price set to 0, the list must still show 天猫价 as
        // its price label.
        api.write("details/details", goods(0, 4102444800L).replace("goods_price_type:'天猫价',", "").replace("quan_price:'30'", "quan_price:'0'"));
        assertTrue(texts(openLoaded().getRecyclerView()).contains("天猫价"));
    }
}
