/*
 * Hosts the favourites tab fragment across the whole content view, passing it the page title.
 */
package com.bridenor.shoppingguide.page.favorite;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bridenor.shoppingguide.page.index.favorite.IndexCollectFragment;

/**
 * 我的收藏：承载收藏Tab的页面，显示返回
 */
public class CollectGoodsListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added only on first creation; after recreation the fragment manager restores the
        // existing fragment, so adding again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, IndexCollectFragment.newInstance("我的收藏")).commit();
        }
    }
}
