/*
 * YouTubePlayer backed by a WebView: each command becomes a JavaScript function call built from
 * its arguments and posted to the main thread. It also holds the listener set that other classes
 * add to and remove from.
 */
package youtube;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class WebViewYouTubePlayer implements com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer {
    public final WebView webView;
    public final Handler handler;
    /**
     * Keeps insertion order and drops duplicates; some listeners remove themselves from it after
     * one callback.
     */
    public final LinkedHashSet listeners;

    public WebViewYouTubePlayer(WebView webView) {
        super();
        this.webView = webView;
        this.handler = new Handler(Looper.getMainLooper());
        this.listeners = new LinkedHashSet();
    }

    public final void cueVideo(String videoId, float startSeconds) {
        Object[] args = new Object[]{videoId, startSeconds};
        this.callJavascript(this.webView, "cueVideo", args);
    }

    public final void callJavascript(WebView view, String function, Object... args) {
        ArrayList jsArgs = new ArrayList(args.length);
        // A null argument fails on toString, since only Strings are quoted.
        for (Object param : args) {
            if (param instanceof String) {
                // Escape so the value stays inside its JavaScript string literal
                String escaped = ((String) param).replace("\\", "\\\\").replace("'", "\\'");
                // Backslashes are doubled before quotes are escaped; the reverse order would
                // double the backslash added before each quote. For example, it's becomes 'it\'s'.
                jsArgs.add("'" + escaped + "'");
            } else {
                jsArgs.add(param.toString());
            }
        }

        // Posting to the main-looper handler lets callers on any thread reach the WebView, which
        // Android requires to be used on its main thread.
        this.handler.post(new androidx.camera.core.processing.a_2(view, function, jsArgs, 11));
    }
}
