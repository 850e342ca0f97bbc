package com.bridenor.shoppingguide.page.search;

import android.app.Activity;

/**
 * 搜索页（只被启动，没有内容）
 */
public class SearchActivity extends Activity {
}
