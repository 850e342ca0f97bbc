/*
 * Pages CategoryLevel2Fragment instances, one for each first-level category in the list it was
 * given.
 */
package com.bridenor.shoppingguide.page.index.category.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bridenor.shoppingguide.page.index.category.CategoryLevel2Fragment;
import com.bridenor.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.bridenor.shoppingguide.page.index.category.widget.vertical.DummyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级分类页：每个一级分类一页
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {
    /**
     * The same list object the caller passed; refreshData clears and refills it in place, so the
     * caller's list changes too.
     */
    private final ArrayList<CategoryLevel1> categories;
    private final String pageName;

    public CategoryLevel2FgAdapter(FragmentManager fm, ArrayList<CategoryLevel1> categories, DummyViewPager viewPager, String pageName) {
        super(fm);
        this.categories = categories;
        this.pageName = pageName;
    }

    /**
     * Empties, refills, then notifies, so the count and the items agree whenever the pager asks.
     */
    public void refreshData(List<CategoryLevel1> categoryList) {
        categories.clear();
        categories.addAll(categoryList);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made each time the pager asks for this page; its data lives in the
        // fragment arguments, not in this adapter.
        return CategoryLevel2Fragment.newInstance(categories.get(position), pageName);
    }

    @Override
    public int getCount() {
        return categories.size();
    }
}
