/*
 * Checks the category tab: the level-one categories become a vertical tab strip paired with a
 * vertical pager, each page lists that category's children, and selecting on either side moves the
 * other. A second test writes no category list, so the error panel shows; it then writes
 * categories and presses the reload button. Both open the tab through IndexTabs and read views
 * from the page's root.
 */
package com.bridenor.shoppingguide.page.index.category;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.page.index.aindex.IndexTabs;
import com.bridenor.shoppingguide.page.index.category.widget.vertical.DummyViewPager;
import com.bridenor.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;
import com.dataoke.shoppingguide.app764635.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryTabTest {
    @Rule
    public StandIn api = new StandIn();

    /**
     * Opens the launcher on the category tab and returns the root view of the page IndexTabs
     * reports as current.
     */
    private View show() throws Exception {
        return IndexTabs.current(IndexTabs.open("分类")).getView();
    }

    @Test
    public void levelOneTabsAndLevelTwoPagesFollowEachOther() throws Exception {
        api.write("list/cates", "{status:0,data:[{name:'女装',children:[{name:'连衣裙'}]},"
                + "{name:'男装',children:[{name:'衬衫'},{name:'T恤'}]},{name:'美妆',children:[]}]}");
        View root = show();
        // The categories have not arrived when the tab opens, so the loading panel is still
        // visible.
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_loading).getVisibility());
        final VerticalTabLayout tabs = root.findViewById(R.id.tab_layout_category_level1);
        final DummyViewPager pager = root.findViewById(R.id.vertical_viewpager_category_level1);
        // A tab at index 2 means all three categories were added; 美妆 has an empty children list
        // but still gets a tab and a page.
        await(() -> tabs.getTabAt(2) != null);
        assertEquals(View.GONE, root.findViewById(R.id.linear_loading).getVisibility());
        assertEquals("[女装, 男装, 美妆]", texts(tabs).toString());
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(tabs.getTabAt(0).isChecked());

        tabs.getTabAt(1).performClick();
        await(() -> texts(pager).contains("衬衫"));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getTabAt(1).isChecked() && !tabs.getTabAt(0).isChecked());

        // Moving the pager directly must check the matching tab, the reverse of clicking a tab.
        pager.setCurrentItem(2);
        assertTrue(tabs.getTabAt(2).isChecked() && !tabs.getTabAt(1).isChecked());
    }

    @Test
    public void errorPanelReloadsTheCategories() throws Exception {
        View root = show();
        await(() -> root.findViewById(R.id.linear_net_error_reload).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.linear_loading).getVisibility());

        api.write("list/cates", "{status:0,data:[{name:'女装'},{name:'男装'}]}");
        root.findViewById(R.id.btn_net_error_reload).performClick();
        // The error panel hides as soon as reload is clicked, before the new reply arrives.
        assertEquals(View.GONE, root.findViewById(R.id.linear_net_error_reload).getVisibility());
        VerticalTabLayout tabs = root.findViewById(R.id.tab_layout_category_level1);
        await(() -> tabs.getTabAt(1) != null);
        assertEquals("[女装, 男装]", texts(tabs).toString());
    }
}
