package com.obveNix.helper;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links a page opens inside the same web view instead of handing them to a browser.
 */
public class MyWebView extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
        // Returning true tells the web view the client has handled the link. The loadUrl above
        // then opens it in place.
        return true;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Systems before Android 7.0 call only this overload, so both must behave the same.
        view.loadUrl(url);
        return true;
    }
}
