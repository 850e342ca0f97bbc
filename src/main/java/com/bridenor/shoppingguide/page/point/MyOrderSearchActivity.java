package com.bridenor.shoppingguide.page.point;

import android.app.Activity;

/**
 * 订单查询（只被启动，没有内容）
 */
public class MyOrderSearchActivity extends Activity {
}
