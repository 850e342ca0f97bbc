package com.bridenor.shoppingguide.page.point;

import android.app.Activity;

/**
 * 订单查询（页面内容不在本次重建范围内）
 */
public class MyOrderSearchActivity extends Activity {
}
