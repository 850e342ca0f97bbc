/*
 * Robolectric tests for two 9.9 gather lists, each opened with the intent_title and intent_tag
 * extras a navigation entry passes. NineGatherGoodsListActivity reads nine/gather-goods and is
 * checked for its title, paging, float counter, to-top, refresh, opening a goods and back.
 * NineGatherSnapGoodsListActivity reads nine/snap-goods and is checked for reloading after an
 * error, with the progress dialog shown.
 */
package com.bridenor.shoppingguide.page.index.nine;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.dataoke.shoppingguide.app764635.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NineGatherListTest {
    @Rule
    public StandIn api = new StandIn();

    /**
     * Builds a response with count goods with ids g1 to gN and titles prefix1 to prefixN; goods(2,
     * "新品") gives 新品1 and 新品2.
     */
    private static String goods(int count, String prefix) {
        StringBuilder json = new StringBuilder("{status:0,data:[");
        for (int i = 1; i <= count; i++) {
            json.append(i > 1 ? "," : "").append("{id:'g").append(i).append("',title:'").append(prefix).append(i).append("',price:'9.90'}");
        }
        return json.append("]}").toString();
    }

    /**
     * Creates, starts and resumes the activity with the same title and tag for both lists.
     */
    private static <T extends Activity> T open(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("intent_title", "今日9.9合集").putExtra("intent_tag", "today");
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void gatherListPagesRefreshesOpensTheGoodsAndCloses() throws Exception {
        api.write("nine/gather-goods", goods(25, "合集"));
        NineGatherGoodsListActivity activity = open(NineGatherGoodsListActivity.class);
        assertEquals("今日9.9合集", ((TextView) activity.findViewById(R.id.tv_goods_list_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // 20 goods plus the footer, out of the 25 served.
        await(() -> list.getAdapter().getItemCount() == 21);
        assertEquals(View.GONE, activity.findViewById(R.id.linear_loading).getVisibility());

        // Reaching the footer loads the last 5 goods: 26 items.
        list.scrollToPosition(20);
        await(() -> list.getAdapter().getItemCount() == 26);
        list.scrollToPosition(25);
        await(() -> texts(list).containsAll(java.util.Arrays.asList("合集25", "没有更多了")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_float_btn).getVisibility());
        assertEquals("25", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        // Waits until the list can no longer scroll up, which means it is back at the top; the
        // float button is then expected to hide.
        await(() -> !list.canScrollVertically(-1));
        assertEquals(View.GONE, activity.findViewById(R.id.relative_float_btn).getVisibility());

        api.write("nine/gather-goods", goods(2, "新品"));
        // The refresh replaces the 25 goods with 2 rather than adding them, which leaves 3 items.
        activity.onRefresh();
        await(() -> list.getAdapter().getItemCount() == 3 && texts(list).contains("新品1"));

        // Position 1 is 新品2, so the detail gets id g2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("g2", ((IntentGoodsDetailBean) started.getSerializableExtra("intentBean")).getId());

        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void snapListReloadsAfterAnError() throws Exception {
        // nine/snap-goods has not been written, so the first load fails.
        NineGatherSnapGoodsListActivity activity = open(NineGatherSnapGoodsListActivity.class);
        View error = activity.findViewById(R.id.linear_net_error_reload);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.linear_loading).getVisibility());

        api.write("nine/snap-goods", goods(2, "抓拍"));
        activity.findViewById(R.id.btn_net_error_reload).performClick();
        // The progress dialog shows its message right after the reload click, before the goods
        // arrive.
        assertEquals("正在加载...", ((TextView) activity.findViewById(R.id.custom_dialog_progress_message)).getText().toString());
        await(() -> texts(activity.findViewById(R.id.swipe_target)).containsAll(java.util.Arrays.asList("抓拍1", "抓拍2")));
        assertEquals(View.GONE, error.getVisibility());
    }
}
