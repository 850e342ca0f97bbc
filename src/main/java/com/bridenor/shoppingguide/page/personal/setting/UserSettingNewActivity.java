package com.bridenor.shoppingguide.page.personal.setting;

import android.app.Activity;

/**
 * 设置（只被启动，没有内容）
 */
public class UserSettingNewActivity extends Activity {
}
