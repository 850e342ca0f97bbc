package com.bridenor.shoppingguide.page.index.aindex;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridenor.shoppingguide.page.index.aindex.adapter.IndexFragmentAdapterFix;
import com.bridenor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dataoke.shoppingguide.app764635.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: the tabs as the app hosts them, in the launcher activity.
 */
public class IndexTabs {

    /** Starts the launcher activity and taps the bottom-bar tab with the title, once the bar shows it. */
    public static IndexActivity open(String title) throws Exception {
        // setup() takes the activity through create, start and resume before the tab is tapped.
        return open(Robolectric.buildActivity(IndexActivity.class).setup(), title);
    }

    /** As open(title), in a started launcher activity whose controller the test keeps to pause and resume it. */
    public static IndexActivity open(ActivityController<IndexActivity> controller, String title) throws Exception {
        IndexActivity activity = controller.get();
        RecyclerView bar = activity.findViewById(R.id.recycler_index_indicator);
        // One-element array so the lambda can set it; captured locals must be effectively final.
        View[] tab = new View[1];
        await(() -> {
            // Scans every child on each poll; if several match the title, the last one wins.
            for (int i = 0; i < bar.getChildCount(); i++) {
                if (texts(bar.getChildAt(i)).contains(title)) {
                    tab[0] = bar.getChildAt(i);
                }
            }
            return tab[0] != null;
        });
        // Clicks only after the wait, so a bar filled later from the config still has the tab.
        tab[0].performClick();
        return activity;
    }

    /** The page of the current tab. */
    public static BaseChildFragment current(IndexActivity activity) {
        // The current pager index picks the fragment from the launcher's adapter; the cast assumes
        // that adapter type.
        return ((IndexFragmentAdapterFix) activity.getViewPager().getAdapter()).getFragmentAt(activity.getViewPager().getCurrentItem());
    }
}
