package com.bridenor.shoppingguide.page.point;

import android.app.Activity;

/**
 * 积分提现（页面内容不在本次重建范围内）
 */
public class PointWithdrawActivity extends Activity {
}
