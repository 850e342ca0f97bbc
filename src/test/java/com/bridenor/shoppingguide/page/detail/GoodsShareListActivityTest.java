/*
 * Robolectric test of the share-history page, opened through its newIntent factory with a phone
 * saved. The first run checks the statistics sentence, the share text with its escaped newline
 * shown as a line break, paging of 25 history rows and copying the text. Later runs reopen the
 * page to check that an error status shows its message as a toast, and that an unusable body shows
 * the network-error layout whose button opens wireless settings.
 */
package com.bridenor.shoppingguide.page.detail;

import static com.bridenor.shoppingguide.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.storage.prefs.AppPrefs;
import com.bridenor.shoppingguide.util.common.ClipboardUtil;
import com.dataoke.shoppingguide.app764635.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsShareListActivityTest {
    @Rule
    public StandIn api = new StandIn();

    /** Opens the page as the personal centre's 分享记录 tool does. */
    private static GoodsShareListActivity open() {
        return Robolectric.buildActivity(GoodsShareListActivity.class,
                GoodsShareListActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void showsStatisticsPagedHistoryAndTheCopiedTextAndAnErrorStatusShowsItsMessage() throws Exception {
        StringBuilder rows = new StringBuilder("{title:'商品1',share_time:'2026-12-01'}");
        // Builds rows 商品1 to 商品25, which is five more than the first page shows.
        for (int i = 2; i <= 25; i++) {
            rows.append(",{title:'商品").append(i).append("',share_time:'2026-12-01'}");
        }
        api.write("share/share-statistics", "{status:0,data:{share_num:25,integral:'125'}}");
        api.write("share/share-history", "{status:0,data:{list:[" + rows + "]}}");
        api.write("share/share-text", "{status:0,data:'分享好物\\\\n复制打开App'}");
        AppPrefs.setUserPhone("13800000000");
        GoodsShareListActivity activity = open();
        ListView list = activity.findViewById(R.id.list_share_history);
        TextView statistics = activity.findViewById(R.id.tv_share_statistics);
        TextView text = activity.findViewById(R.id.tv_share_text);
        // Only 20 of the 25 rows are listed at first. share_num 25 and integral 125 are formatted
        // into one sentence.
        await(() -> list.getCount() == 20 && "分享好物\n复制打开App".equals(text.getText().toString())
                && "累计分享25次，获得125积分".equals(statistics.getText().toString()));
        assertEquals(View.GONE, activity.findViewById(R.id.linear_loading).getVisibility());
        // Each row reads its title, a newline, then its share_time.
        assertEquals("商品1\n2026-12-01", list.getItemAtPosition(0));

        // Selecting row 19, the last one loaded, must fetch the rest, bringing the count to 25.
        list.setSelection(19);
        await(() -> list.getCount() == 25);
        assertEquals("商品25\n2026-12-01", list.getItemAtPosition(24));

        activity.findViewById(R.id.btn_share_text_copy).performClick();
        assertEquals("分享好物\n复制打开App", ClipboardUtil.getText());

        // A non-zero status shows its msg as a toast.
        api.write("share/share-history", "{status:1,msg:'暂无分享记录'}");
        open();
        await(() -> "暂无分享记录".equals(ShadowToast.getTextOfLatestToast()));

        // A bare array instead of an object must end in the network-error layout.
        api.write("share/share-history", "[]");
        GoodsShareListActivity failed = open();
        await(() -> failed.findViewById(R.id.linear_net_error_reload).getVisibility() == View.VISIBLE);
        failed.findViewById(R.id.tv_net_error_go_net_setting).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(failed).getNextStartedActivity().getAction());
    }
}
