package youtube;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class CueVideoListener extends r9.a_2 {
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
    public final void c(q9.e_2 youTubePlayer) {
        // A null videoId skips loading, but the listener still removes itself below.
        if (this.videoId != null) {
            // Autoplay applies only when b.getCanPlay and autoPlay are both true.
            t9.e_2.a(youTubePlayer, this.playerView.b.getCanPlay$core_release() && this.autoPlay, this.videoId, 0.0F);
        }

        ((WebViewYouTubePlayer) youTubePlayer).listeners.remove(this);
    }
}
