package com.bridenor.shoppingguide.page.personal.setting;

import android.app.Activity;

/**
 * 设置（页面内容不在本次重建范围内）
 */
public class UserSettingNewActivity extends Activity {
}
