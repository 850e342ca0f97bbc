package com.bridenor.shoppingguide.page.point;

import android.app.Activity;

/**
 * 积分商城（页面内容不在本次重建范围内）
 */
public class PointStoreActivity extends Activity {
}
