package tickets

import android.media.MediaPlayer
import app.util.hide
import com.dalvinor.nornevio.databinding.FragmentOrderTicketNftBinding

/**
 * The NFT page's animation: once the video is ready the progress indicator goes and the video
 * plays.
 */
class VideoPreparedListener(private val binding: FragmentOrderTicketNftBinding) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(player: MediaPlayer) {
        binding.progress.hide()
        binding.videoView.start()
    }
}
