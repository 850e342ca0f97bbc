/*
 * Shows the second-level categories of one first-level category as an image grid under its name.
 * newInstance stores the category and a page name in the fragment arguments, and onCreateView
 * reads them back, so the fragment must be created through newInstance. Tapping a grid cell opens
 * search results for that child's name, tagged with a stat path built from the page name.
 */
package com.bridenor.shoppingguide.page.index.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridenor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.bridenor.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.bridenor.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.bridenor.shoppingguide.util.navigation.SearchNavigator;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.bridenor.shoppingguide.util.stat.track.event.EventTracker;
import com.dataoke.shoppingguide.app764635.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 超级分类-一个一级分类下的二级分类
 */
public class CategoryLevel2Fragment extends Fragment {

    /**
     * Arguments survive fragment recreation, so both values go through the Bundle rather than
     * fields; the category is stored as a Serializable together with its children.
     */
    public static CategoryLevel2Fragment newInstance(CategoryLevel1 category, String pageName) {
        Bundle args = new Bundle();
        args.putSerializable("category", category);
        args.putString("pageName", pageName);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category_level2, container, false);
        // getArguments() is set only when the fragment was made by newInstance; a bare constructor
        // call would fail here.
        CategoryLevel1 category = (CategoryLevel1) getArguments().getSerializable("category");
        ((TextView) rootView.findViewById(R.id.tv_category_level2_title)).setText(category.getName());
        // A null child list becomes an empty grid instead of an error.
        final List<CategoryLevel2> children = category.getChildren() == null ? new ArrayList<CategoryLevel2>() : category.getChildren();
        GridView grid = rootView.findViewById(R.id.grid_category_level2);
        grid.setAdapter(new Level2Adapter(children));
        // 点二级分类：打开搜索页，马上搜这个分类名
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the name is set on the keyword, so tapping a child named "T-shirts"
                // searches for exactly "T-shirts".
                Goods_Search_Hot_New keyword = new Goods_Search_Hot_New();
                keyword.setName(children.get(position).getName());
                // The page name is read from the arguments again at tap time, and the stat path is
                // built from it and the keyword with false as the first argument.
                SearchNavigator.openSearchResult(getActivity(), "intent_search_from_category",
                        EventTracker.buildStatPath(false, getArguments().getString("pageName"), keyword.getName()), keyword);
            }
        });
        return rootView;
    }

    /**
     * Inner class so it can reach the fragment's context; rows are reused through convertView.
     */
    private class Level2Adapter extends BaseAdapter {
        private final List<CategoryLevel2> children;

        Level2Adapter(List<CategoryLevel2> children) {
            this.children = children;
        }

        @Override
        public int getCount() {
            return children.size();
        }

        @Override
        public Object getItem(int position) {
            return children.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled row is offered; otherwise the old row is rebound.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_level2, parent, false);
            }
            CategoryLevel2 child = children.get(position);
            ((TextView) convertView.findViewById(R.id.tv_category_level2_name)).setText(child.getName());
            // The image is loaded on every bind, so a reused row shows the new child's picture.
            ImageLoader.load(parent.getContext(), child.getImage(), (ImageView) convertView.findViewById(R.id.img_category_level2_pic));
            return convertView;
        }
    }
}
