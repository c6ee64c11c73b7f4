/*
 * One-argument callback whose behaviour is picked by index: 0 closes the screen with an OK result,
 * and any other index tests whether an artist is selected.
 */
package app.ui.selectartist

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.ui.profile.selectTopArtist.SelectTopArtistActivity
import kotlin.jvm.internal.Lambda

class ActivityCallbacks(
    private val activity: SelectTopArtistActivity,
    private val index: Int,
) : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(item: Any) :Any =when(index){
        0->{
            item as OnBackPressedCallback
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
            Unit
        }
        else->{
            // Returns a Boolean; an argument that is not an ArtistEntity throws
            // ClassCastException.
            activity.selectedArtists.contains((item as ArtistEntity).id)
        }
    }
}
