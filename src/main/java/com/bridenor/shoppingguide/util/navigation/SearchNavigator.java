/*
 * Starts the search page and passes the source tag, the event path and the keyword as intent
 * extras under fixed string keys.
 */
package com.bridenor.shoppingguide.util.navigation;

import android.app.Activity;
import android.content.Intent;

import com.bridenor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.bridenor.shoppingguide.page.search.SearchActivity;

/**
 * 打开搜索页
 */
public class SearchNavigator {

    public static void openSearchResult(Activity activity, String intentFrom, String eventPath, Goods_Search_Hot_New keyword) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("intent_search_from", intentFrom);
        intent.putExtra("intent_event_path", eventPath);
        // The receiving page must read the keyword object under the same key, and the object must
        // be Serializable or Parcelable for putExtra to accept it.
        intent.putExtra("intent_search_keyword", keyword);
        activity.startActivity(intent);
    }
}
