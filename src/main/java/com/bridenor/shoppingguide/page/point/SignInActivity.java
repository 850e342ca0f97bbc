package com.bridenor.shoppingguide.page.point;

import android.app.Activity;

/**
 * 签到（页面内容不在本次重建范围内）
 */
public class SignInActivity extends Activity {
}
