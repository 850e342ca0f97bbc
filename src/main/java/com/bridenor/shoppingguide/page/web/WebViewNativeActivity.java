/*
 * Plain activity showing a web page. onCreate sets the layout, puts the title from the intent on
 * the title view and makes the back area finish the page. It then enables JavaScript and loads the
 * intent's address. Subclasses such as the ad page inherit all of this.
 */
package com.bridenor.shoppingguide.page.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dataoke.shoppingguide.app764635.R;

/**
 * 应用内网页：标题 intent_title，地址 intent_webview_address
 */
public class WebViewNativeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_native);
        ((TextView) findViewById(R.id.tv_web_title)).setText(getIntent().getStringExtra("intent_title"));
        findViewById(R.id.linear_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        // The page is loaded last, after the settings and client are in place.
        webView.loadUrl(getIntent().getStringExtra("intent_webview_address"));
    }
}
