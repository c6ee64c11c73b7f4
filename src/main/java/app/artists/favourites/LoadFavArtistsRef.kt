/*
 * Wraps a reload of the fragment's top artists as a no-argument function that returns Unit.
 */
package app.artists.favourites

import com.dalvinor.nornevio.ui.profile.myTop.MyTopArtistsFragment

class LoadFavArtistsRef(private val fragment: MyTopArtistsFragment) : () -> Any? {
    override fun invoke(): Any? {
        fragment.loadTopArtists()
        return Unit
    }
}
