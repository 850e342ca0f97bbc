/*
 * Pager adapter for the index tabs that can swap its whole page set: setData drops the old
 * fragments and getItemPosition forces every page to be rebuilt.
 */
package com.bridenor.shoppingguide.page.index.aindex.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.bridenor.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页各Tab的页面。换一组页面（setData）时先移除旧的页面，ViewPager 按新的一组重建
 */
public class IndexFragmentAdapterFix extends FragmentPagerAdapter {
    private final FragmentManager fragmentManager;
    private List<String> titles = new ArrayList<>();
    private List<BaseChildFragment> fragments = new ArrayList<>();

    public IndexFragmentAdapterFix(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
    }

    public void setData(List<String> titles, List<BaseChildFragment> fragments) {
        // FragmentPagerAdapter finds existing pages in the fragment manager by pager id and
        // position, so old fragments left there would be reattached instead of the new ones;
        // removing them makes getItem run again.
        if (!this.fragments.isEmpty()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : this.fragments) {
                transaction.remove(fragment);
            }
            // Commits at once so the removals finish before notifyDataSetChanged; allowed even
            // after state is saved.
            transaction.commitNowAllowingStateLoss();
        }
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public BaseChildFragment getFragmentAt(int position) {
        return fragments.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, since getCount counts fragments.
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as gone on notify, so all are destroyed and recreated from the new
        // list.
        return POSITION_NONE;
    }
}
