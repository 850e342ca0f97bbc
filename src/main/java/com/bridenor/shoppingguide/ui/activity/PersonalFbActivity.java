package com.bridenor.shoppingguide.ui.activity;

import android.app.Activity;

/**
 * 意见反馈（页面内容不在本次重建范围内）
 */
public class PersonalFbActivity extends Activity {
}
