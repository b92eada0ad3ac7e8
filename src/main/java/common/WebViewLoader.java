/*
 * Sets JavaScript on or off before loadUrl, so the page loads with that setting from its first
 * script.
 */
package common;

import android.webkit.WebView;

// Loads a shortcut page into a WebView.
public class WebViewLoader {
    public static void load(WebView webView, String url, boolean javaScriptEnabled) {
        webView.getSettings().setJavaScriptEnabled(javaScriptEnabled);
        webView.loadUrl(url);
    }
}
