package com.bridenor.shoppingguide.page.point;

import android.app.Activity;

/**
 * 我的订单（页面内容不在本次重建范围内）
 */
public class MyOrderActivity extends Activity {
}
