package com.bridenor.shoppingguide.page.point;

import android.app.Activity;

/**
 * 积分明细（页面内容不在本次重建范围内）
 */
public class PointDetailActivity extends Activity {
}
