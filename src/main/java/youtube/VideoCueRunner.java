/*
 * Replays a stored cue on a player view. When the view's d flag is false, it only invokes e as a
 * Function0. Otherwise it reads the cue state c, and only when that state's c equals HTML_5_PLAYER
 * does it load (b true) or cue (b false) the video held in d, starting at e seconds.
 */
package youtube;

public final class VideoCueRunner {
    public final u9.d player;

    public VideoCueRunner(u9.d player) {
        this.player = player;
    }

    public final void runPendingCue() {
        u9.d playerView = this.player;
        if (!playerView.d) {
            ((kotlin.jvm.functions.Function0) playerView.e).invoke();
            return;
        }

        com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youtubePlayer = playerView.getWebViewYouTubePlayer$core_release().getYoutubePlayer$core_release();
        t9.d cueState = playerView.c;
        String videoId = cueState.d;
        if (videoId != null) {
            boolean autoPlay = cueState.b;
            com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError html5Error = com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError.HTML_5_PLAYER;
            if (autoPlay && cueState.c == html5Error) {
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils.loadOrCueVideo(youtubePlayer, cueState.a, videoId, cueState.e);
            } else if (!autoPlay && cueState.c == html5Error) {
                float startSeconds = cueState.e;
                ((WebViewYouTubePlayer) youtubePlayer).cueVideo(videoId, startSeconds);
            }

            // Cleared for any non-null video id, whether or not a load happened, so a second run
            // does nothing until c is set to HTML_5_PLAYER again.
            cueState.c = null;
        }

    }
}
