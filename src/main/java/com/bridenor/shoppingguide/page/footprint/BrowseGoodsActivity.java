package com.bridenor.shoppingguide.page.footprint;

import android.app.Activity;

/**
 * 我的足迹（页面内容不在本次重建范围内）
 */
public class BrowseGoodsActivity extends Activity {
}
