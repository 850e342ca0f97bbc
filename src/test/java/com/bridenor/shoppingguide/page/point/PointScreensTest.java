/*
 * Robolectric tests for the points screens reached from the personal-centre tab: the store, the
 * withdraw record list and the detail type picker. open signs a user in through AppPrefs and a
 * saved User_Info and waits for the tab to show the points. It then taps an entry and builds
 * whatever activity that tap started, so each test goes through the real entry route. The tests
 * check list contents, two-column layout, paging, empty reminders and the picker's highlight
 * colours.
 */
package com.bridenor.shoppingguide.page.point;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.page.index.aindex.IndexActivity;
import com.bridenor.shoppingguide.page.index.aindex.IndexTabs;
import com.bridenor.shoppingguide.storage.prefs.AppPrefs;
import com.dataoke.shoppingguide.app764635.R;
import com.dtk.lib_base.entity.user.UserInfoBiz;
import com.dtk.lib_base.entity.user.User_Info;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PointScreensTest {
    @Rule
    public StandIn api = new StandIn();

    /** Signs in, taps the entry on the personal centre tab once the user's points show, and opens the screen it starts. */
    @SuppressWarnings("unchecked")
    private Activity open(int entryId) throws Exception {
        // Gives the switches and the points figure only. The await below relies on userIntegral
        // 1280.
        api.write("integral/get-center-integral", "{status:0,data:{mainSwitch:1,withdrawStatus:1,hasMallGoods:1,userIntegral:'1280'}}");
        // The stored phone and a saved User_Info are both written before the index opens, so the
        // tab starts signed in without driving the login screen.
        AppPrefs.setUserPhone("13812345678");
        User_Info user = new User_Info();
        user.setU_phone("13812345678");
        new UserInfoBiz().saveUserInfo(user);
        IndexActivity index = IndexTabs.open("我的");
        View root = IndexTabs.current(index).getView();
        await(() -> "1280".equals(((TextView) root.findViewById(R.id.tv_personal_module_point_info_num)).getText().toString()));
        root.findViewById(entryId).performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        // The started class is loaded by its name and built with the same intent, so the entry's
        // extras reach the new screen. The cast is unchecked, hence the suppression.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private static int color(int res) {
        // Uses Resources.getColor(int) so the result can be compared with
        // TextView.getCurrentTextColor.
        return RuntimeEnvironment.getApplication().getResources().getColor(res);
    }

    @Test
    public void storeShowsThePointsAndTwoColumnsOfGoodsPageByPageAndBackCloses() throws Exception {
        StringBuilder goods = new StringBuilder();
        // Builds 21 goods. The first has status 0, which shows as sold out ("已兑完"); the rest have
        // status 1.
        for (int i = 1; i <= 21; i++) {
            goods.append(i > 1 ? "," : "").append("{title:'商品").append(i)
                    .append("',price:'20',welfarePrice:'10',deductIntegral:'100',status:").append(i == 1 ? 0 : 1).append("}");
        }
        api.write("integral/get-mall-goods", "{status:0,data:[" + goods + "]}");
        Activity store = open(R.id.linear_personal_module_point_info_store);
        RecyclerView list = store.findViewById(R.id.recycler_point_list);
        // Position 0 holds the points header, so goods start at position 1.
        await(() -> list.getAdapter().getItemCount() == 23);
        assertEquals("[1280]", texts(list.getChildAt(0)).toString());
        // The sold-out item gains its label, and deductIntegral '100' is shown as 100积分.
        assertEquals("[已兑完, 商品1, 20, 10, 100积分]", texts(list.getChildAt(1)).toString());
        assertEquals("[商品2, 20, 10, 100积分]", texts(list.getChildAt(2)).toString());
        // Equal tops for positions 1 and 2 show that the goods sit side by side in two columns.
        assertEquals(list.getChildAt(1).getTop(), list.getChildAt(2).getTop());

        // Scrolling to the last position makes the list load more, seen as the count rising from
        // 23 to 24. A second scroll reaches the last goods and the end text.
        list.scrollToPosition(22);
        await(() -> list.getAdapter().getItemCount() == 24);
        list.scrollToPosition(23);
        await(() -> texts(list).contains("商品21") && texts(list).contains("没有更多了"));

        // The back button finishes the store.
        store.findViewById(R.id.linear_left_back).performClick();
        assertTrue(store.isFinishing());
    }

    @Test
    public void withdrawListsTheRecordsWithTheirStatus() throws Exception {
        // Three records with orderStatus 1, 2 and 3.
        api.write("integral/get-withdraw-record", "{status:0,data:[{account:'13812345678',orderStatus:1,amount:'10',createTime:'06-02'},"
                + "{account:'13812345678',orderStatus:2,amount:'5',createTime:'05-20'},{account:'13812345678',orderStatus:3,amount:'5',createTime:'05-01'}]}");
        View list = open(R.id.linear_personal_module_point_info_withdraw).findViewById(R.id.recycler_point_list);
        await(() -> texts(list).contains("提现失败"));
        // The account is masked as 138****5678. Status 1 shows the plain amount, status 2 puts "+"
        // before ¥ and status 3 puts "-".
        assertEquals("[138****5678, 提现申请成功, 06-02, ¥10, 138****5678, 提现成功, 05-20, + ¥5, 138****5678, 提现失败, 05-01, - ¥5]",
                texts(list).toString());
    }

    @Test
    public void emptyListsShowTheirReminders() throws Exception {
        api.write("integral/get-mall-goods", "{status:0,data:[]}");
        api.write("integral/get-withdraw-record", "{status:0,data:[]}");
        // With an empty goods list the store still shows the points header before its empty
        // reminder.
        View store = open(R.id.linear_personal_module_point_info_store).findViewById(R.id.recycler_point_list);
        await(() -> "[1280, 暂无商品]".equals(texts(store).toString()));
        // The withdraw screen is built directly without an intent and shows only its reminder.
        View withdraw = Robolectric.buildActivity(PointWithdrawActivity.class).setup().get().findViewById(R.id.recycler_point_list);
        await(() -> "[暂无提现记录]".equals(texts(withdraw).toString()));
    }

    @Test
    public void detailPickerChecksThePickedTypeAndShowsItOnTheSelector() throws Exception {
        // Two types, with the first one checked.
        api.write("integral/get-detail-type", "{status:0,data:[{typeListName:'全部',isCheck:1},{typeListName:'签到',isCheck:0}]}");
        // The detail screen is the one started by tapping the points figure.
        TextView selector = open(R.id.tv_personal_module_point_info_num).findViewById(R.id.tv_point_detail_type);
        selector.performClick();
        // The picker is a PopupWindow, read from the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = popup.getContentView().findViewById(R.id.lv_type_pick);
        // the types come with the route's answer: showing again hands them to the list
        await(() -> {
            // Each poll taps the selector again until the list holds both rows.
            selector.performClick();
            return types.getChildCount() == 2;
        });
        // The checked type is drawn in color_setting_v1.
        assertEquals(color(R.color.color_setting_v1), ((TextView) types.getChildAt(0)).getCurrentTextColor());
        // Picking a row closes the popup and copies its name to the selector.
        types.getChildAt(1).performClick();
        assertFalse(popup.isShowing());
        assertEquals("签到", selector.getText().toString());

        selector.performClick();
        // Idling the main looper lets the list rebind before its colours are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The check has moved to the picked row: row 0 now uses color_9b9b and row 1 the checked
        // colour.
        assertEquals(color(R.color.color_9b9b), ((TextView) types.getChildAt(0)).getCurrentTextColor());
        assertEquals(color(R.color.color_setting_v1), ((TextView) types.getChildAt(1)).getCurrentTextColor());
        // Tapping the popup's base layout also closes it.
        popup.getContentView().findViewById(R.id.linear_type_pick_base).performClick();
        assertFalse(popup.isShowing());
    }
}
