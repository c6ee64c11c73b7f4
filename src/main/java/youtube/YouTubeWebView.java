/*
 * WebView that hosts the YouTube player. It owns a WebViewYouTubePlayer tied to itself, hands out
 * that player and a copy of its listeners, and keeps the FullscreenDispatcher that its chrome
 * client calls. The $fullscreenEnabled flag, set through
 * setBackgroundPlaybackEnabled$core_release, decides whether hide events reach the WebView.
 */
package youtube;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import java.util.Collection;

public final class YouTubeWebView extends WebView implements com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks {
    public final WebViewYouTubePlayer youTubePlayer;
    public final FullscreenDispatcher fullscreenListener;
    public boolean $fullscreenEnabled;
    public kotlin.jvm.functions.Function1 videoCueRunner;

    public YouTubeWebView(Context context, FullscreenDispatcher fullscreenListener) {
        super(context, null, 0);
        this.fullscreenListener = fullscreenListener;
        this.youTubePlayer = new WebViewYouTubePlayer(this);
    }

    public final void setBackgroundPlaybackEnabled$core_release(boolean enabled) {
        this.$fullscreenEnabled = enabled;
    }

    public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer getYoutubePlayer$core_release() {
        return this.youTubePlayer;
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // With the flag on, GONE and INVISIBLE are swallowed and the WebView is not told it was
        // hidden; VISIBLE always passes through.
        if (!this.$fullscreenEnabled || visibility != View.GONE && visibility != View.INVISIBLE) {
            super.onWindowVisibilityChanged(visibility);
        }
    }

    @Override
    public final void destroy() {
        // Listeners and queued JavaScript posts are dropped before the WebView is destroyed, so no
        // posted call runs against it afterwards.
        this.youTubePlayer.listeners.clear();
        this.youTubePlayer.handler.removeCallbacksAndMessages(null);
        super.destroy();
    }

    public com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer getInstance() {
        return this.youTubePlayer;
    }

    public Collection<com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener> getListeners() {
        // Returns a set copied from the listeners, so later adds and removals on the player's own
        // set do not show up in it.
        return kotlin.collections.CollectionsKt.toSet(this.youTubePlayer.listeners);
    }
}
