/*
 * Robolectric test that a jump of type 17 opens SnapUpNewActivity with the given title. The screen
 * builds one tab per entry in the tabs answer and fills the first tab's list. When the list answer
 * is empty, the second tab shows its empty reminder.
 */
package com.bridenor.shoppingguide.page.rank;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.adapter.TabFragmentAdapter;
import com.bridenor.shoppingguide.util.navigation.jump.JumpUtil;
import com.dataoke.shoppingguide.app764635.R;
import com.dtk.lib_base.entity.IntentDataBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnapUpNewActivityTest {
    @Rule
    public StandIn api = new StandIn();

    @Test
    public void jumpOpensTheSnapUpListsWithTheirGoods() throws Exception {
        api.write("rank/snap-up-tabs", "{status:0,data:[{id:1,name:'实时榜'},{id:2,name:'全天榜'}]}");
        api.write("rank/snap-up-list", "{status:0,data:[{id:'601',title:'数据线',pic:'',price:'9.90'}]}");
        // A plain Activity is enough as the source for JumpUtil.jump. Its recorded intent is then
        // used to build the target screen, so the title travels as an extra.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentDataBean bean = new IntentDataBean();
        bean.setType(17);
        bean.setTitle("抢购榜");
        JumpUtil.jump(bean, from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(SnapUpNewActivity.class.getName(), started.getComponent().getClassName());

        SnapUpNewActivity activity = Robolectric.buildActivity(SnapUpNewActivity.class, started).setup().get();
        assertEquals("抢购榜", ((android.widget.TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        final ViewPager pager = (android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager);
        // The pager adapter appears asynchronously, after the tabs answer, so the test waits for
        // it.
        await(() -> pager.getAdapter() != null);
        assertEquals("[实时榜, 全天榜]", texts(activity.findViewById(R.id.custom_smart_text_tab)).toString());
        final TabFragmentAdapter adapter = (TabFragmentAdapter) pager.getAdapter();
        await(() -> texts(adapter.getItem(0).getView()).contains("数据线"));
        // Once goods show, the loading view is hidden.
        assertEquals(View.GONE, adapter.getItem(0).getView().findViewById(R.id.linear_loading).getVisibility());
        // The list route is rewritten before switching tabs, so the second tab loads an empty list
        // while the first keeps the goods it already has.
        api.write("rank/snap-up-list", "{status:0,data:[]}");
        pager.setCurrentItem(1);
        // The second tab's view may not exist yet, hence the null check inside the poll.
        await(() -> adapter.getItem(1).getView() != null && texts(adapter.getItem(1).getView()).contains("本场暂无商品"));
    }
}
