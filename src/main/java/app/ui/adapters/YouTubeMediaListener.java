package app.ui.adapters;

import com.dalvinor.nornevio.data.entities.MediaEntity;

import player.VideoPlayer;
import playerevents.PlayerListener;
import app.util.ViewUtils;
import webplayer.WebVideoPlayer;

// Hands the video id of the media to the player once it is ready.
public final class YouTubeMediaListener extends PlayerListener {
  public final int variant;
  public final MediaEntity media;

  public YouTubeMediaListener(MediaEntity media, int variant) {
    this.variant = variant;
    this.media = media;
  }

  @Override
  public void onPlayerReady(VideoPlayer player) {
    String videoId = this.media.getMediaUrl();

    // A null media URL opens an empty video id. Otherwise the id is taken from the URL.
    if (videoId != null) {
      videoId = ViewUtils.extractVideoId(videoId);
    } else {
      videoId = "";
    }

    ((WebVideoPlayer) player).openVideo(videoId, 0.0F);
  }


}
