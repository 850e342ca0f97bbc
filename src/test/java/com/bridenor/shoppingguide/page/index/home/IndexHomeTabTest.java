/*
 * Robolectric tests for the header of the home tab in the index activity. They cover the category
 * tabs and their popup grid, both of which turn the pager, the search box and its recommended
 * hint, the floating ad, the error panel, and the sign and message entries, which ask for login
 * until a user is stored. show() opens the index activity on 首页 and returns the tab's root view,
 * so routes and prefs must be set before it is called.
 */
package com.bridenor.shoppingguide.page.index.home;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.bridenor.shoppingguide.page.index.aindex.IndexActivity;
import com.bridenor.shoppingguide.page.index.aindex.IndexTabs;
import com.bridenor.shoppingguide.page.personal.login.UserLoginActivity;
import com.bridenor.shoppingguide.page.personal.msg.MessageActivity;
import com.bridenor.shoppingguide.page.point.SignInActivity;
import com.bridenor.shoppingguide.page.search.SearchActivity;
import com.bridenor.shoppingguide.page.web.WebViewNativeActivity;
import com.bridenor.shoppingguide.ui.widget.HackyViewPager;
import com.bridenor.shoppingguide.ui.widget.MyGridView;
import com.bridenor.shoppingguide.storage.prefs.AppPrefs;
import com.dataoke.shoppingguide.app764635.R;
import com.dtk.lib_base.entity.PointInfoBean;
import com.dtk.lib_base.prefs.PointInfoPrefs;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeTabTest {
    /**
     * Three server categories; the header adds 精选 in front, which makes four tabs and four pager
     * pages.
     */
    static final String TABS = "{status:0,data:[{id:11,name:'女装'},{id:12,name:'男装'},{id:13,name:'美妆'}]}";

    @Rule
    public StandIn api = new StandIn();

    /**
     * Set by each show() call; started intents are read from the latest one.
     */
    private IndexActivity activity;

    private View show() throws Exception {
        activity = IndexTabs.open("首页");
        return IndexTabs.current(activity).getView();
    }

    /**
     * Takes the next started intent, fails unless it targets the given class, and returns it so
     * the caller can check its extras.
     */
    private Intent nextStarted(Class<?> target) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void headerTabsAndCategoryPopupTurnThePager() throws Exception {
        // The hint awaited below is 防晒霜, the hot_search entry with assign 1, not the first entry;
        // the float ad jumps to a web address.
        api.write("home/index-config", "{status:0,data:{hot_search:[{name:'连衣裙',assign:0},{name:'防晒霜',assign:1}],"
                + "float_ad:{image:'http://img.example/ad.png',jump:{jump_type:6,jump_value:'https://m.example/ad'}}}}");
        api.write("home/category-tabs", TABS);
        // An empty goods list lets the category pages load without content.
        api.write("product/category-goods", "{status:0,data:[]}");
        View root = show();
        HackyViewPager pager = root.findViewById(R.id.viewpager);
        TextView hint = root.findViewById(R.id.tv_index_home_search_recommend);
        // Waits for both the pager and the hint, as they come from separate routes.
        await(() -> pager.getAdapter() != null && hint.getText().toString().equals("防晒霜"));
        assertEquals("[精选, 女装, 男装, 美妆]", texts(root.findViewById(R.id.index_home_custom_tab)).toString());

        root.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        View popup = root.findViewById(R.id.index_home_category_pop_base);
        assertEquals(View.VISIBLE, popup.getVisibility());
        MyGridView grid = root.findViewById(R.id.index_home_grid_pop_category);
        // The popup grid lists 精选 and the three categories.
        await(() -> grid.getChildCount() == 4);
        assertEquals("[精选, 女装, 男装, 美妆]", texts(grid).toString());
        // Item 2 is 男装, so the pager turns to page 2 and the popup then closes.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals(2, pager.getCurrentItem());
        await(() -> popup.getVisibility() == View.GONE);

        root.findViewById(R.id.linear_index_home_search_base).performClick();
        // The search screen gets the hint as a Goods_Search_Hot_New keyword.
        Goods_Search_Hot_New keyword = (Goods_Search_Hot_New) nextStarted(SearchActivity.class).getSerializableExtra("intent_search_keyword");
        assertEquals("防晒霜", keyword.getName());

        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_float_base).getVisibility());
        root.findViewById(R.id.image_float_index_ad).performClick();
        assertEquals("https://m.example/ad", nextStarted(WebViewNativeActivity.class).getStringExtra("intent_webview_address"));
        root.findViewById(R.id.linear_float_close).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.linear_float_base).getVisibility());
    }

    @Test
    public void errorPanelReloadsTheTabs() throws Exception {
        // No category-tabs route has been written, so the first load fails.
        View root = show();
        View error = root.findViewById(R.id.linear_net_error_reload);
        await(() -> error.getVisibility() == View.VISIBLE);

        api.write("home/category-tabs", TABS);
        root.findViewById(R.id.btn_net_error_reload).performClick();
        // The panel hides as soon as reload is clicked.
        assertEquals(View.GONE, error.getVisibility());
        HackyViewPager pager = root.findViewById(R.id.viewpager);
        await(() -> pager.getAdapter() != null);
        // Four pages: 精选 and the three categories.
        assertEquals(4, pager.getAdapter().getCount());
    }

    @Test
    public void signAndMessageAskForLoginThenOpenTheirPages() throws Exception {
        View root = show();
        // Without a stored user, both sign and message open the login screen, and the not-signed
        // view shows.
        root.findViewById(R.id.relative_index_home_sign_base).performClick();
        nextStarted(UserLoginActivity.class);
        root.findViewById(R.id.linear_index_home_msg_base).performClick();
        nextStarted(UserLoginActivity.class);
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_index_home_not_sign_base).getVisibility());

        // A stored phone and point info with hasSign 1 turn the entries into their real pages, but
        // only for a header built after this, hence the new show().
        AppPrefs.setUserPhone("13800000000");
        PointInfoPrefs.save(activity, new Gson().fromJson("{hasSign:1}", PointInfoBean.class));
        root = show();
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_index_home_sign_base).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.linear_index_home_not_sign_base).getVisibility());
        root.findViewById(R.id.relative_index_home_sign_base).performClick();
        nextStarted(SignInActivity.class);
        root.findViewById(R.id.linear_index_home_msg_base).performClick();
        nextStarted(MessageActivity.class);
    }
}
