/*
 * One-shot player listener: when its c callback runs, it loads or cues the given video from 0
 * seconds, then removes itself from the player's listener set.
 */
package youtube;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class CueVideoListener extends com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener {
    public final String videoId;
    public final YouTubePlayerView playerView;
    public final boolean autoPlay;

    public CueVideoListener(String videoId, YouTubePlayerView playerView, boolean autoPlay) {
        super();
        this.videoId = videoId;
        this.playerView = playerView;
        this.autoPlay = autoPlay;
    }

    @Override
    public final void c(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer) {
        if (this.videoId != null) {
            // Autoplay needs both the caller's autoPlay and the getCanPlay result from
            // playerView.b. A null videoId skips loading but still unregisters the listener.
            com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, this.playerView.b.getCanPlay$core_release() && this.autoPlay, this.videoId, 0.0F);
        }

        ((WebViewYouTubePlayer) youTubePlayer).listeners.remove(this);
    }
}
