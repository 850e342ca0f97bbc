/*
 * Intercepts JavaScript prompt() calls so that bridge messages are answered by JSBridge and all
 * other prompts behave as usual.
 */
package com.bridenor.shoppingguide.util.jsbridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 把网页的 prompt("JSBridge://...") 交给 JSBridge，结果作为 prompt 的返回值
 */
public class JSBridgeWebChromeClient extends WebChromeClient {

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        String answer = JSBridge.call(message);
        if (answer == null) {
            // Not a bridge call, so default prompt handling applies.
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        // confirm passes the answer back as prompt's return value; returning true tells the
        // WebView the prompt was handled, so no dialog is shown.
        result.confirm(answer);
        return true;
    }
}
