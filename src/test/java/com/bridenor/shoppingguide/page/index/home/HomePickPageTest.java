/*
 * Robolectric tests for the 精选 page of the home tab on a tall 360x1200dp screen. serveModules()
 * writes the module list, one detail per module, 25 goods and a today-new count, and show() opens
 * the index activity on 首页 and returns the page's list. The tests check module order and content,
 * feed paging with the float counter, pull-to-refresh keeping one scroll listener, click targets,
 * the ddq block, and cached modules and goods once the pick routes return nothing. Routes are
 * written before show() so the page reads them when it opens.
 */
package com.bridenor.shoppingguide.page.index.home;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.page.ddq.DdqActivity;
import com.bridenor.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.bridenor.shoppingguide.page.index.aindex.IndexActivity;
import com.bridenor.shoppingguide.page.index.aindex.IndexTabs;
import com.bridenor.shoppingguide.page.web.WebViewNativeActivity;
import com.dataoke.shoppingguide.app764635.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class HomePickPageTest {
    @Rule
    public StandIn api = new StandIn();

    /**
     * Set by show(); the click tests read started intents from it.
     */
    private IndexActivity activity;
    /**
     * Root view of the home tab, which holds the float counter, the to-top control and the swipe
     * layout.
     */
    private View home;

    /** The home tab (精选 is sub-tab 0) with the module list, the modules' details and 25 goods. */
    private RecyclerView show() throws Exception {
        // The home tab needs its category tabs to build its pager; 精选 is page 0 and is shown
        // first.
        api.write("home/category-tabs", "{status:0,data:[{id:11,name:'女装'}]}");
        activity = IndexTabs.open("首页");
        home = IndexTabs.current(activity).getView();
        // Waits until the page's list is in the view tree before returning it.
        await(() -> home.findViewById(R.id.swipe_target) != null);
        return home.findViewById(R.id.swipe_target);
    }

    /**
     * Writes every route the pick page reads: the module list in server order, one detail per
     * module keyed by its id, 25 goods under page id p1 and a today-new total of 1286.
     */
    private void serveModules() throws Exception {
        // 实时资讯(13)排在功能入口(2)之前，显示时移到其后；模块108没有详情，不显示
        api.write("product/list-model-new", "{status:0,data:{topBgColor:'#FF4A4A',modelIds:[{id:101,proModelId:1},"
                + "{id:103,proModelId:13},{id:102,proModelId:2},{id:104,proModelId:16},{id:105,proModelId:20},"
                + "{id:108,proModelId:21},{id:109,proModelId:18}]}}");
        // Entries with jump_type 6 carry a web address, which the click tests read back as
        // intent_webview_address.
        detail(101, "{config:[{width:750,height:300,pic:'b.png',bannerColor:'#3C8CFF',jump:{jump_type:6,jump_value:'https://m.example/b'}}]}");
        detail(102, "{config:{num:2,data:[{address:'g.png',name:'领券攻略',jump:{jump_type:6,jump_value:'https://m.example/help'}},"
                + "{address:'g.png',name:'品牌特卖',jump:{jump_type:6,jump_value:'https://m.example/brand'}}]}}");
        detail(103, "{config:{list:[{tag:'热门',name:'防晒好物低至5折',jump:{jump_type:6,jump_value:'https://m.example/sun'}}]}}");
        // The coupon-live module: now_num 12860 is shown as 今日已领12860张券, and its one goods, id
        // 2001, opens the detail with that id.
        detail(104, "{config:{total_quan_over:{now_num:12860,now_time:'2030-01-01 10:00:00'},list:[{id:'2001',dtitle:'保温杯',"
                + "price:'29.9',couponPrice:'20',couponNum:800,couponOver:1200,couponTime:'2099-12-31 23:59:59'}]}}");
        // The ddq block with its 10点场 field, plus the cabinet image r1 whose jump the click test
        // follows.
        detail(105, "{countTime:{field:'10点场',time:0},ddqGoodsList:[{pic:'d.png',price:'9.9',top:1,orginPrice:'29.9'}],"
                + "config:[{address:'r1.png',jump:{jump_type:6,jump_value:'https://m.example/r1'}}]}");
        // Module 109's config is raw HTML, which the module WebView loads unchanged.
        detail(109, "{config:'<p>夏日会场</p>'}");
        StringBuilder goods = new StringBuilder();
        for (int i = 1; i <= 25; i++) {
            // Ids run from 3001 to 3025, so the first goods opens a detail with id 3001; yuanjia
            // 29.9 minus quanJine 10 is shown as 券后¥19.9.
            goods.append(i > 1 ? "," : "").append("{id:").append(3000 + i).append(",goodsId:'g").append(i)
                    .append("',pic:'p.png',title:'商品").append(i).append("',dtitle:'好货").append(i)
                    .append("',yuanjia:29.9,quanJine:10,xiaoliang:'100'}");
        }
        api.write("product/lingquan-live", "{status:0,data:{totalNum:25,pageId:'p1',list:[" + goods + "]}}");
        // The total 1286 is expected as the latest toast.
        api.write("home/today-new", "{status:0,server_time:1718000000,data:{total:1286}}");
    }

    /**
     * Writes one detail route per module; modelId 102 gives
     * product/model-detail-by-model-id-new.modelId-102.
     */
    private void detail(int modelId, String data) throws Exception {
        api.write("product/model-detail-by-model-id-new.modelId-" + modelId, "{status:0,data:" + data + "}");
    }

    /** A finger drag on the list (down, a move up, up): the list scrolls and comes to rest. */
    private static void drag(RecyclerView list) {
        // All three events share one timestamp and move the finger 300px up; the tests follow each
        // scrollToPosition with this drag before they wait for the next page.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    /**
     * Checks that each expected text sits at a higher index in shown than the one before; indexOf
     * finds the first occurrence and returns -1 when a text is missing, and since last starts at
     * -1, any missing text fails.
     */
    private static void assertInOrder(List<String> shown, String... expected) {
        int last = -1;
        for (String text : expected) {
            int at = shown.indexOf(text);
            assertTrue(text + " after the one before it in " + shown, at > last);
            last = at;
        }
    }

    @Test
    public void modulesShowAboveTheFeedWhichPagesOnScrollWithTheFloatCounter() throws Exception {
        serveModules();
        RecyclerView list = show();
        // 模块详情各自请求，等8个模块、标题和20件商品都在列表里
        await(() -> texts(list).contains("发现好货") && list.getAdapter().getItemCount() == 8 + 21);
        // The entry grid texts come before the 热门 news line even though module 103 is listed
        // before 102 by the server.
        assertInOrder(texts(list), "领券攻略", "品牌特卖", "热门", "防晒好物低至5折", "优惠券直播间", "今日已领12860张券",
                "保温杯", "¥29.9", "20元券", "10点场", "¥9.9", "券后价", "发现好货", "好货1", "券后¥19.9", "好货2");
        // The WebView module gets module 109's HTML as its data.
        assertEquals("<p>夏日会场</p>", shadowOf((android.webkit.WebView) list.findViewById(R.id.web_index_home_modules_web_view))
                .getLastLoadDataWithBaseURL().data);
        assertEquals("1286", ShadowToast.getTextOfLatestToast());
        // Taking away the 21 feed rows (20 goods and a footer) leaves the module rows.
        int modules = list.getAdapter().getItemCount() - 21;
        assertEquals(8, modules);
        // With 实时资讯 moved behind the entry grid, rows 0 to 5 are modules 101, 102, 103, 104, 105
        // and 108; 108 has no detail, so its row stays in the list with height 0.
        assertEquals(0, list.findViewHolderForAdapterPosition(5).itemView.getHeight());

        // 滑到底部取第二页
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Position modules + 20 is the footer after the first page; the drag that follows asks for
        // page two.
        await(() -> list.findViewHolderForAdapterPosition(modules + 20) != null);
        drag(list);
        // 5 more goods: modules + 25 goods + footer.
        await(() -> list.getAdapter().getItemCount() == modules + 26);
        // The footer is now at modules + 25; dragging there again ends the feed with 没有更多了.
        list.scrollToPosition(modules + 25);
        await(() -> list.findViewHolderForAdapterPosition(modules + 25) != null);
        drag(list);
        await(() -> texts(list).contains("没有更多了"));

        // 浮动按钮：当前/总数，停下后回到顶部
        assertEquals("25", ((TextView) home.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        // With modules at 8 this works out to 8 + 25 - 8 = 25, the number of the last goods in
        // view.
        assertEquals(modules + 25 - 8 + "", ((TextView) home.findViewById(R.id.tv_float_btn_num_current)).getText().toString());
        View toTop = home.findViewById(R.id.linear_float_btn_to_top);
        assertEquals(View.VISIBLE, toTop.getVisibility());
        toTop.performClick();
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // A staggered grid returns one first-visible position per span; span 0 must be back at
        // position 0.
        assertEquals(0, ((StaggeredGridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPositions(null)[0]);
    }

    @Test
    public void pullToRefreshReloadsTheGoodsAndKeepsOneScrollHandler() throws Exception {
        serveModules();
        RecyclerView list = show();
        await(() -> texts(list).contains("好货1"));
        // Reads RecyclerView's private list of scroll listeners by reflection so its size can be
        // compared after the refresh.
        java.lang.reflect.Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
        listeners.setAccessible(true);
        int handlers = ((List<?>) listeners.get(list)).size();

        // The refreshed response has one goods under page id p2.
        api.write("product/lingquan-live", "{status:0,data:{totalNum:1,pageId:'p2',list:[{id:4001,goodsId:'n1',"
                + "pic:'p.png',title:'新品',dtitle:'新品上架',yuanjia:9.9,quanJine:1,xiaoliang:'1'}]}}");
        View swipe = home.findViewById(R.id.swipeToLoadLayout);
        long now = SystemClock.uptimeMillis();
        // A 400px downward drag from y 300 to y 700 on the swipe layout is what pulls the refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 700, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 700, 0));
        await(() -> texts(list).contains("新品上架"));
        // A refresh must not add another scroll listener to the list.
        assertEquals(handlers, ((List<?>) listeners.get(list)).size());
    }

    @Test
    public void aCellOpensTheDetailAndModuleEntriesFollowTheirJumps() throws Exception {
        serveModules();
        RecyclerView list = show();
        // 模块详情各自请求，等入口、直播和橱窗都到了再点
        await(() -> texts(list).contains("好货1") && list.findViewById(R.id.grid_index_home_pick_entry) != null
                && list.findViewById(R.id.img_coupon_live_goods_pic) != null
                && list.findViewById(R.id.img_index_home_pick_column_cabinet_right1) != null);
        // The first goods comes right after the module rows, 21 rows from the end (20 goods and
        // the footer).
        int firstGoods = list.getAdapter().getItemCount() - 21;
        list.findViewHolderForAdapterPosition(firstGoods).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3001", ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());

        GridView entries = list.findViewById(R.id.grid_index_home_pick_entry);
        // Grid item 1 is 品牌特卖, whose jump address is the brand page.
        entries.performItemClick(entries.getChildAt(1), 1, 1);
        assertEquals("https://m.example/brand", shadowOf(activity).getNextStartedActivity().getStringExtra("intent_webview_address"));

        ((View) list.findViewById(R.id.img_coupon_live_goods_pic).getParent()).performClick();
        assertEquals("2001", ((IntentGoodsDetailBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("intentBean")).getId());
        // r1 is the cabinet's right image; its jump opens the web view with the r1 address.
        list.findViewById(R.id.img_index_home_pick_column_cabinet_right1).performClick();
        assertEquals("https://m.example/r1", shadowOf(activity).getNextStartedActivity().getStringExtra("intent_webview_address"));
    }

    @Test
    public void theDdqBlockOpensTheDdqScreenWhenNoBottomTabIsDdq() throws Exception {
        serveModules();
        // This test builds IndexActivity itself instead of calling show(), so it writes the
        // category tabs here.
        api.write("home/category-tabs", "{status:0,data:[{id:11,name:'女装'}]}");
        ActivityController<IndexActivity> index = Robolectric.buildActivity(IndexActivity.class).setup();
        View page = IndexTabs.current(index.get()).getView();
        await(() -> page.findViewById(R.id.linear_index_home_pick_column_cabinet_ddq) != null);
        page.findViewById(R.id.linear_index_home_pick_column_cabinet_ddq).performClick();
        // The intent from the ddq click goes back into the index activity, which then starts
        // DdqActivity, as no bottom tab is ddq.
        index.newIntent(shadowOf(index.get()).getNextStartedActivity());
        assertEquals(DdqActivity.class.getName(), shadowOf(index.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cachedModulesAndGoodsShowWhenThePickRoutesAreDown() throws Exception {
        serveModules();
        // A first pass with every route answering fills the cache that the second show() falls
        // back on.
        RecyclerView online = show();
        await(() -> texts(online).contains("好货1") && texts(online).contains("今日已领12860张券"));

        // 首页分类仍可取到，精选页的接口都取不到：显示上次缓存的模块和第一页商品
        for (String route : new String[]{"product/list-model-new", "product/lingquan-live", "home/today-new", "home/index-init"}) {
            api.write(route, "");
        }
        // A second show() opens a new activity that must show the cached content.
        RecyclerView offline = show();
        await(() -> offline.getAdapter() != null && texts(offline).contains("好货1"));
        assertInOrder(texts(offline), "领券攻略", "防晒好物低至5折", "今日已领12860张券", "10点场", "发现好货", "好货1", "好货2");
        // Only the cached first page comes back: 20 goods once the footer and the 8 module rows
        // are taken away.
        assertEquals(20, offline.getAdapter().getItemCount() - 1 - 8);
    }
}
