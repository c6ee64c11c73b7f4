/*
 * Player listener with two roles chosen by mode. In mode 1, its c callback marks the player view
 * ready and, when the set u is empty, clears it and unregisters itself. In mode 0, its d callback
 * pauses playback through JavaScript when the state is PLAYING while playerView.v and
 * playerView.a.d are both false. Each callback does nothing in the other mode.
 */
package youtube;

import app.util.ErrorThrower;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class PlayerStateListener extends com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener {
    public final int mode;
    public final u9.d player;

    public PlayerStateListener(u9.d player, int mode) {
        super();
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void c(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer) {
        switch (this.mode) {
            case 1 -> {
                u9.d playerView = this.player;
                playerView.setYouTubePlayerReady$core_release(true);
                LinkedHashSet pending = playerView.u;
                Iterator iterator = pending.iterator();
                if (iterator.hasNext()) {
                    ErrorThrower.checkValue(iterator.next());
                    throw null;
                } else {
                    // Removing itself after this step makes the ready handling run once per
                    // registration.
                    pending.clear();
                    ((WebViewYouTubePlayer) youTubePlayer).listeners.remove(this);
                }
            }
            default -> {
            }
        }
    }

    @Override
    public final void d(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState state) {
        switch (this.mode) {
            case 0 -> {
                if (state == com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState.PLAYING) {
                    u9.d playerView = this.player;
                    if (!playerView.v && !playerView.a.d) {
                        // The cast assumes the WebView-backed player; any other YouTubePlayer
                        // makes it throw ClassCastException.
                        WebViewYouTubePlayer webViewPlayer = (WebViewYouTubePlayer) youTubePlayer;
                        webViewPlayer.callJavascript(webViewPlayer.webView, "pauseVideo", new Object[0]);
                    }
                }
            }
            default -> {
            }
        }

    }
}
