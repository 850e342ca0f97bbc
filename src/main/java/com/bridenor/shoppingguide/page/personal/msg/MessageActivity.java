package com.bridenor.shoppingguide.page.personal.msg;

import android.app.Activity;

/**
 * 消息中心（只被启动，没有内容）
 */
public class MessageActivity extends Activity {
}
