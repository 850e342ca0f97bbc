package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Replaces im.delight.android:android-advancedwebview (not served here): a WebView that shows an
 * HTML string.
 */
public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context, AttributeSet attrs) {
        // Unlike the library, which enables JavaScript on construction, this stub keeps WebView
        // defaults.
        super(context, attrs);
    }

    public void loadHtml(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
