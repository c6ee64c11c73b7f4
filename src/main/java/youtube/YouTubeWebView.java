package youtube;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import java.util.Collection;

public final class YouTubeWebView extends WebView implements q9.h_2 {
    public final WebViewYouTubePlayer youTubePlayer;
    public final FullscreenDispatcher fullscreenListener;
    public boolean $fullscreenEnabled;
    public ub.b_2 videoCueRunner;

    public YouTubeWebView(Context context, FullscreenDispatcher fullscreenListener) {
        super(context, null, 0);
        this.fullscreenListener = fullscreenListener;
        this.youTubePlayer = new WebViewYouTubePlayer(this);
    }

    public final void setBackgroundPlaybackEnabled$core_release(boolean enabled) {
        this.$fullscreenEnabled = enabled;
    }

    public final q9.e_2 getYoutubePlayer$core_release() {
        return this.youTubePlayer;
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // While the flag is set, GONE and INVISIBLE are not passed on, so the WebView is never
        // told its window was hidden.
        if (!this.$fullscreenEnabled || visibility != View.GONE && visibility != View.INVISIBLE) {
            super.onWindowVisibilityChanged(visibility);
        }
    }

    @Override
    public final void destroy() {
        // Listeners and queued JavaScript calls are dropped before the WebView is destroyed, so no
        // posted call reaches a destroyed view.
        this.youTubePlayer.listeners.clear();
        this.youTubePlayer.handler.removeCallbacksAndMessages(null);
        super.destroy();
    }

    public q9.e_2 getInstance() {
        return this.youTubePlayer;
    }

    public Collection<r9.a_2> getListeners() {
        return kb.r_2.U0(this.youTubePlayer.listeners);
    }
}
