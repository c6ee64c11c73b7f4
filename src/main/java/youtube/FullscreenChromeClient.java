/*
 * WebChromeClient for YouTubeWebView that forwards the page's custom-view show and hide events to
 * the web view's FullscreenDispatcher and supplies a fallback video poster.
 */
package youtube;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;

import app.ui.items.DrawableFactory;

public final class FullscreenChromeClient extends WebChromeClient {
    public final YouTubeWebView webView;

    public FullscreenChromeClient(YouTubeWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        Bitmap defaultVideoPoster = super.getDefaultVideoPoster();
        // A 1x1 RGB_565 bitmap replaces a null default, so this method never returns null.
        return defaultVideoPoster == null ? Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565) : defaultVideoPoster;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        this.webView.fullscreenListener.exitFullscreen();
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        // super runs first, then the view and the callback, wrapped in a DrawableFactory, go to
        // the dispatcher.
        this.webView.fullscreenListener.enterFullscreen(view, new DrawableFactory(customViewCallback, 7));
    }
}
