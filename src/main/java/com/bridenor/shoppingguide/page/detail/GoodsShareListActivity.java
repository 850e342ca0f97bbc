package com.bridenor.shoppingguide.page.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 分享记录（页面内容不在本次重建范围内）
 */
public class GoodsShareListActivity extends Activity {

    public static Intent newIntent(Context context) {
        return new Intent(context, GoodsShareListActivity.class);
    }
}
