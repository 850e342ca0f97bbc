package com.bridenor.shoppingguide.page.personal.tools;

import android.app.Activity;

/**
 * 专属客服（页面内容不在本次重建范围内）
 */
public class CustomServiceActivity extends Activity {
}
