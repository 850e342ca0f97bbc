package com.bridenor.shoppingguide.page.web;

/**
 * 活动弹窗的H5页：与应用内网页相同，地址 intent_webview_address
 */
public class WebViewAdActivity extends WebViewNativeActivity {
}
