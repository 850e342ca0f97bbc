/*
 * A recycler view holder that shows one home-page module as inline HTML in a web view. setData
 * stores the module and parses its JSON string with Gson into webData. refreshLayout then sizes
 * the container and web view to the module's aspect ratio at full screen width and calls loadData.
 * loadData configures the web view, registers the JS bridge under the name bridge, keeps links
 * from navigating, and loads the HTML. webData carries the parsed result from setData to
 * refreshLayout.
 */
package com.bridenor.shoppingguide.page.index.home.adapter.vh.pick;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.index.home.obj.HomePickData;
import com.bridenor.shoppingguide.page.index.home.obj.MWebData;
import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.web.UserAgentUtil;
import com.bridenor.shoppingguide.util.jsbridge.JSBridge;
import com.bridenor.shoppingguide.util.jsbridge.JSBridgeWebChromeClient;
import com.bridenor.shoppingguide.util.jsbridge.impl.BridgeImpl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import im.delight.android.webview.AdvancedWebView;

/**
 * 首页模块viewholder--类型--web
 * 1、根据json配置，加载WebView
 */
public final class HomeModuleWebViewVH extends RecyclerView.ViewHolder {

    /*
     * 核心布局
     */
    @Bind(R.id.linear_index_home_modules_web_view_base)
    LinearLayout linear_index_home_modules_web_view_base;
    @Bind(R.id.web_index_home_modules_web_view)
    AdvancedWebView web_index_home_modules_web_view;

    private Activity activity;
    private Context context;
    /*
     * 数据源--配置json
     */
    private HomePickData pickData;
    private String moduleTitle, moduleDataJson;
    private MWebData webData;
    /**
     * Read once in the constructor, so a later change in screen width is not picked up by this
     * holder.
     */
    int screenWidth;
    private WebSettings webSettings;

    public HomeModuleWebViewVH(View itemView, Activity activity) {
        super(itemView);
        // Fills the @Bind fields through the generated ViewBinder, which must happen before
        // refreshLayout touches the views.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = activity.getApplicationContext();
        screenWidth = DensityUtil.getScreenWidth();
    }

    /**
     * 处理webview自适应大小
     */
    private void refreshLayout() {
        // A null webData skips both resizing and loading. Gson returns null for a null JSON
        // string, so that input leaves the web view untouched.
        if (webData != null) {
            int moduleWidth = webData.getWidth();
            int moduleHeight = webData.getHeight();
            // Scales the module height by screen width over module width. For a 1080px screen and
            // a 750x300 module: 1080/750=1.44, times 300 is 432, plus 0.5 is 432.5, which rounds
            // to 433.
            int layoutHeight = (int) Math.round((double) (screenWidth / (moduleWidth * 1.0F)) * moduleHeight + 0.5d);
            LogUtil.log("HomeModuleWebViewVH--setWebInfo--moduleWidth-->" + moduleWidth);
            LogUtil.log("HomeModuleWebViewVH--setWebInfo--moduleHeight-->" + moduleHeight);

            // If either dimension is 0, the ratio above is not usable, so the height falls back to
            // WRAP_CONTENT and follows the content.
            if (moduleHeight == 0 || moduleWidth == 0) {
                layoutHeight = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            // The casts require both the container and the web view to sit in LinearLayouts.
            LinearLayout.LayoutParams params_base = (LinearLayout.LayoutParams) linear_index_home_modules_web_view_base.getLayoutParams();
            params_base.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params_base.height = layoutHeight;
            linear_index_home_modules_web_view_base.setLayoutParams(params_base);

            LinearLayout.LayoutParams params_web = (LinearLayout.LayoutParams) web_index_home_modules_web_view.getLayoutParams();
            params_web.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params_web.height = layoutHeight;
            web_index_home_modules_web_view.setLayoutParams(params_web);

            web_index_home_modules_web_view.setBackgroundColor(Color.TRANSPARENT);

            loadData(webData.getWebHtml());
        }
    }


    /**
     * 加载webview
     */
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void loadData(String htmlData) {
        LogUtil.log("HomeModuleWebViewVH--loadData--htmlData-->" + htmlData);

        webSettings = web_index_home_modules_web_view.getSettings();
        // The existing user agent is passed through UserAgentUtil and written back.
        webSettings.setUserAgentString(UserAgentUtil.buildUserAgent(webSettings.getUserAgentString()));
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(false);
        web_index_home_modules_web_view.setFocusable(false);

        /**
         * 设置桥
         */
        //"bridge"---假名/JS调用Java时访问的对象
        JSBridge.register(activity, "bridge", BridgeImpl.class);

        web_index_home_modules_web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning true stops the web view from loading any link itself, so taps on links
                // never navigate away from the module's HTML.
                return true;
            }
        });
        web_index_home_modules_web_view.setWebChromeClient(new JSBridgeWebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }
        });


        // Loads the HTML string directly. Because this runs on every bind, the settings, bridge
        // registration and clients are reapplied each time.
        web_index_home_modules_web_view.loadHtml(htmlData);
    }

    /**
     * 设置数据源
     * 1、填充数据
     * 2、处理webview内容加载
     */
    public void setData(HomePickData pickData, int position) {
        this.pickData = pickData;
        // If parsing throws after webData was reset, webData stays the freshly built MWebData, and
        // its default values reach refreshLayout.
        try {
            /**
             * 解析json数据
             */
            this.moduleTitle = this.pickData.getModuleTitle();
            this.moduleDataJson = this.pickData.getModuleDataJsonStr();
            Gson gson = new Gson();
            webData = new MWebData();
            webData = gson.fromJson(this.moduleDataJson, new TypeToken<MWebData>() {
            }.getType());
        } catch (Exception e) {
        }
        // Runs whether or not parsing succeeded, relying on refreshLayout's null check.
        refreshLayout();
    }
}
