package com.bridenor.shoppingguide.page.personal.setting;

import android.app.Activity;

/**
 * 个人信息设置（只被启动，没有内容）
 */
public class UserSettingUserInfoActivity extends Activity {
}
