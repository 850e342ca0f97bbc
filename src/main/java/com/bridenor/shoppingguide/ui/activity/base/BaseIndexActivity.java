package com.bridenor.shoppingguide.ui.activity.base;

import android.support.v7.app.AppCompatActivity;

/**
 * 首页（底部导航）页面的基类
 */
public abstract class BaseIndexActivity extends AppCompatActivity {
}
