package com.bridenor.shoppingguide.page.point;

import android.app.Activity;

/**
 * 我的订单（只被启动，没有内容）
 */
public class MyOrderActivity extends Activity {
}
