package app.ui.adapters;

import com.dalvinor.nornevio.data.entities.MediaEntity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import app.util.ViewUtils;

// Hands the video id of the media to the player once it is ready.
public final class YouTubeMediaListener extends AbstractYouTubePlayerListener {
  public final int variant;
  public final MediaEntity media;

  public YouTubeMediaListener(MediaEntity media, int variant) {
    this.variant = variant;
    this.media = media;
  }

  /** The listener with the default variant, as the event detail builds it. */
  public YouTubeMediaListener(MediaEntity media) {
    this(media, 0);
  }

  @Override
  public void onReady(YouTubePlayer player) {
    String videoId = this.media.getMediaUrl();

    // A null media URL opens an empty video id. Otherwise the id is taken from the URL.
    if (videoId != null) {
      videoId = ViewUtils.extractVideoId(videoId);
    } else {
      videoId = "";
    }

    player.loadVideo(videoId, 0.0F);
  }


}
