/*
 * Feeds a pager one Fragment and one title per page, both looked up by the same position index.
 */
package com.bridenor.shoppingguide.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 分页适配器：每页一个Fragment和一个标题
 */
public class TabFragmentAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    /**
     * Must have at least as many entries as fragments, because getCount counts only fragments
     * while getPageTitle indexes titles with the same positions.
     */
    private final List<String> titles;

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        // The caller's lists are kept as passed, so later changes to them are what the pager
        // reads.
        this.fragments = fragments;
        this.titles = titles;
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
        return titles.get(position);
    }
}
