package com.bridenor.shoppingguide.page.favorite;

import android.app.Activity;

/**
 * 我的收藏（页面内容不在本次重建范围内）
 */
public class CollectGoodsListActivity extends Activity {
}
