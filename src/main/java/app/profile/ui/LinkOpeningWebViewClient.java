/*
 * Keeps the WebView from navigating by passing each requested URL to ViewUtils.openUrl with the
 * stored WebView's context.
 */
package app.profile.ui;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.ViewUtils;

public final class LinkOpeningWebViewClient extends WebViewClient {
    public final WebView webView;

    public LinkOpeningWebViewClient(WebView webView) {
        this.webView = webView;
    }

    // Hands every link to the outside instead of loading it in the WebView
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Context context = this.webView.getContext();
        if (context != null) {
            // A null request becomes the text "null" through String.valueOf. Returning true blocks
            // the load even when the context is null.
            ViewUtils.openUrl(context, String.valueOf(request != null ? request.getUrl() : null));
        }
        return true;
    }
}
