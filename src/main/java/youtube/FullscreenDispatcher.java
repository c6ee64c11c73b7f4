/*
 * Fans fullscreen enter and exit requests out to every entry in the player view's collection a, in
 * its iteration order. Both methods throw IllegalStateException when that collection is empty, so
 * an entry must be added before WebView fullscreen events arrive.
 */
package youtube;

import android.view.View;

import app.ui.items.DrawableFactory;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.Iterator;

public final class FullscreenDispatcher {
    public final YouTubePlayerView playerView;

    public FullscreenDispatcher(YouTubePlayerView youTubePlayerView) {
        this.playerView = youTubePlayerView;
    }

    public final void enterFullscreen(View view, DrawableFactory drawableFactory) {
        YouTubePlayerView youTubePlayerView = this.playerView;
        if (youTubePlayerView.a.isEmpty()) {
            throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");
        }
        // Each entry receives the same view and DrawableFactory.
        Iterator iterator = youTubePlayerView.a.iterator();
        while (iterator.hasNext()) {
            ((FullscreenDispatcher) iterator.next()).enterFullscreen(view, drawableFactory);
        }
    }

    public final void exitFullscreen() {
        YouTubePlayerView youTubePlayerView = this.playerView;
        if (youTubePlayerView.a.isEmpty()) {
            throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");
        }
        Iterator iterator = youTubePlayerView.a.iterator();
        while (iterator.hasNext()) {
            ((FullscreenDispatcher) iterator.next()).exitFullscreen();
        }
    }
}
