/*
 * Checks the favourites tab in four cases. Signed out, it shows a login panel and opens login, and
 * after a login through UserLoginActivity the resumed tab lists the goods. A goods collected on
 * the detail screen is listed first and opens its detail. Manage mode checks rows and the all and
 * invalid boxes and deletes the checked row. A failed load shows an error panel whose reload
 * fetches again. The signed-in cases set a phone number in AppPrefs before the tab opens.
 */
package com.bridenor.shoppingguide.page.index.favorite;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.bridenor.shoppingguide.page.index.aindex.IndexActivity;
import com.bridenor.shoppingguide.page.index.aindex.IndexTabs;
import com.bridenor.shoppingguide.page.personal.login.UserLoginActivity;
import com.bridenor.shoppingguide.storage.prefs.AppPrefs;
import com.bridenor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.dataoke.shoppingguide.app764635.R;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectTabTest {
    @Rule
    public StandIn api = new StandIn();

    /**
     * Holds the launcher opened by show or by the first test, so tests can read the intents it
     * starts.
     */
    private IndexActivity activity;

    private View show() throws Exception {
        activity = IndexTabs.open("收藏");
        return IndexTabs.current(activity).getView();
    }

    /**
     * Each call takes the returned intent off the shadow's queue, so a second call sees the next
     * one or null.
     */
    private static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    private static boolean checked(View root, int id) {
        return ((CheckBox) root.findViewById(id)).isChecked();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void signedOutTheTabShowsTheLoginPanelItsButtonOpensLoginAndComingBackListsTheGoods() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = IndexTabs.open(controller, "收藏");
        View root = IndexTabs.current(activity).getView();
        // Signed out, the login panel shows and the manage button is hidden.
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_not_login).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.linear_collect_manage).getVisibility());
        // Opening the tab while signed out starts login by itself, before any button is tapped;
        // the null that follows shows it started only once.
        assertEquals(UserLoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertNull(nextStarted(activity));

        root.findViewById(R.id.btn_to_login).performClick();
        Intent login = nextStarted(activity);
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());

        // The launcher is paused while login runs and resumed after, so on resume the tab finds
        // the user signed in and loads the list.
        controller.pause();
        api.write("user/login", "{status:0,data:{invite_show:0}}");
        api.write("center/collection-list", "{status:0,data:[{id:'1',title:'雨伞',price:'9.9'}]}");
        // The login screen is built from the recorded intent; after the phone number is entered
        // and login pressed, it finishes once user/login answers status 0.
        UserLoginActivity screen = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
        ((EditText) screen.findViewById(R.id.et_login_phone)).setText("13800000000");
        screen.findViewById(R.id.btn_login).performClick();
        await(screen::isFinishing);
        controller.resume();
        // swipe_target is the goods list inside the tab.
        await(() -> texts(root.findViewById(R.id.swipe_target)).contains("雨伞"));
        assertEquals(View.GONE, root.findViewById(R.id.linear_not_login).getVisibility());
    }

    @Test
    public void aGoodsCollectedOnTheDetailIsListedAndOpensTheDetail() throws Exception {
        AppPrefs.setUserPhone("13800000000");
        // collected 0 makes the detail start with the 收藏 label, and add-collection answers
        // success, so clicking turns the label to 已收藏.
        api.write("details/details", "{status:0,data:{id:'1001',pic_list:['p1'],title:'纯棉T恤',price:'29.90',"
                + "original_price:'59.90',quan_price:'30',start_time:0,goods_end_time:4102444800,collected:0}}");
        api.write("center/add-collection", "{status:0,data:{}}");
        // The list reply holds only the older item, yet the newly collected 1001 must still be
        // listed before it.
        api.write("center/collection-list", "{status:0,data:[{id:'7',title:'旧收藏',price:'5'}]}");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId("1001");
        GoodsDetailLauncher.launch(list, bean);
        GoodsDetailNewActivity detail = Robolectric.buildActivity(GoodsDetailNewActivity.class, nextStarted(list)).setup().get();
        TextView collectText = detail.findViewById(R.id.tv_detail_bottom_collect);
        View collect = detail.findViewById(R.id.linear_detail_bottom_collect);
        // The click listener is awaited as well as the label, so the click is not lost on a view
        // that has no listener yet.
        await(() -> "收藏".equals(collectText.getText().toString()) && collect.hasOnClickListeners());
        collect.performClick();
        await(() -> "已收藏".equals(collectText.getText().toString()));

        View root = show();
        RecyclerView goods = root.findViewById(R.id.swipe_target);
        await(() -> goods.getChildCount() == 2);
        // Prices drop trailing zeros, e.g. '29.90' shows as ¥29.9 and '5' as ¥5.
        assertEquals(Arrays.asList("纯棉T恤", "¥29.9", "旧收藏", "¥5"), texts(goods));
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_collect_manage).getVisibility());

        goods.getChildAt(0).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(GoodsDetailNewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1001", ((IntentGoodsDetailBean) intent.getSerializableExtra("intentBean")).getId());
    }

    @Test
    public void manageModeChecksByBoxesAndDeletesTheCheckedOneOfTwoGoods() throws Exception {
        AppPrefs.setUserPhone("13800000000");
        // The second item carries invalid 1, so it shows 已失效 and counts as the one invalid goods.
        api.write("center/collection-list", "{status:0,data:[{id:'1',title:'雨伞',price:'9.9'},"
                + "{id:'2',title:'水杯',price:'19.9',invalid:1}]}");
        api.write("center/del-collection", "{status:0,data:{}}");
        View root = show();
        RecyclerView goods = root.findViewById(R.id.swipe_target);
        await(() -> goods.getChildCount() == 2);
        assertEquals(Arrays.asList("雨伞", "¥9.9", "水杯", "¥19.9", "已失效"), texts(goods));

        // Manage mode renames the button to 完成 and shows a checkbox on each row.
        root.findViewById(R.id.linear_collect_manage).performClick();
        assertEquals("完成", text(root, R.id.tv_collect_manage));
        await(() -> goods.getChildAt(0).findViewById(R.id.checkbox_collect_goods).getVisibility() == View.VISIBLE);
        assertEquals("1", text(root, R.id.tv_collect_invalid_num));
        // Deleting with nothing checked only shows a toast.
        root.findViewById(R.id.linear_collect_delete).performClick();
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());

        // Checking the invalid box selects the one invalid goods (count 1) and leaves the all box
        // off; checking all then selects both (count 2), and unchecking all clears both boxes
        // (count 0).
        root.findViewById(R.id.linear_invalid_cbx).performClick();
        assertTrue(checked(root, R.id.checkbox_collect_invalid));
        assertFalse(checked(root, R.id.checkbox_collect_all));
        assertEquals("1", text(root, R.id.tv_collect_all_num));
        root.findViewById(R.id.linear_all_cbx).performClick();
        assertTrue(checked(root, R.id.checkbox_collect_all));
        assertEquals("2", text(root, R.id.tv_collect_all_num));
        root.findViewById(R.id.linear_all_cbx).performClick();
        assertFalse(checked(root, R.id.checkbox_collect_invalid));
        assertEquals("0", text(root, R.id.tv_collect_all_num));

        // In manage mode a row click toggles its box instead of opening the detail, so no intent
        // is started.
        goods.getChildAt(0).performClick();
        assertTrue(((CheckBox) goods.getChildAt(0).findViewById(R.id.checkbox_collect_goods)).isChecked());
        assertEquals("1", text(root, R.id.tv_collect_all_num));
        assertNull(nextStarted(activity));
        // Deleting the checked first row leaves only 水杯 and shows a success toast.
        root.findViewById(R.id.linear_collect_delete).performClick();
        await(() -> goods.getChildCount() == 1 && texts(goods).contains("水杯"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedLoadShowsTheErrorPanelAndReloadFetchesAgain() throws Exception {
        AppPrefs.setUserPhone("13800000000");
        View root = show();
        // No collection-list reply is written yet, so the load fails and the error panel shows.
        await(() -> root.findViewById(R.id.linear_net_error_reload).getVisibility() == View.VISIBLE);
        api.write("center/collection-list", "{status:0,data:[]}");
        root.findViewById(R.id.btn_net_error_reload).performClick();
        RecyclerView goods = root.findViewById(R.id.swipe_target);
        // An empty list shows its empty text inside the list, and the manage button stays hidden.
        await(() -> texts(goods).contains("暂无收藏的商品"));
        assertEquals(View.GONE, root.findViewById(R.id.linear_net_error_reload).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.linear_collect_manage).getVisibility());
    }
}
