package app.artistdetail

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.ui.artistDetail.ArtistNornevioDetailActivity
import proto.RecyclerViewSetup

/**
 * The toolbar menu of an artist page of the app's own: shares the page of [artistId] once the
 * artist has loaded (the same link the artist detail screen shares).
 */
class ArtistMenuClickListener(
    private val artistId: String,
    private val activity: ArtistNornevioDetailActivity,
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val artist = (activity.viewModel.searchResult.value as Resource<*>?)?.data as ArtistEntity?
            ?: return false
        val link = "https://share.example/artists/$artistId"
        RecyclerViewSetup.share(
            activity,
            artist.nameToShow,
            activity.getString(R.string.share_profile_description, artist.nameToShow),
            artist.profilePicture,
            link,
        ) { url ->
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
            activity.startActivity(Intent.createChooser(send, artist.nameToShow))
        }
        return true
    }
}
