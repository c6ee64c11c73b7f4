/*
 * Retry action that asks the favourite-sellers fragment to load its data again.
 */
package app.viewmodel

import com.dalvinor.nornevio.ui.profile.favSellers.FavouriteSellersFragment

class LoadSellersAction(
    private val fragment: FavouriteSellersFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.loadData()
    }
}
