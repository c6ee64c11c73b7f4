/*
 * Runs one action chosen by kind. Kind 1 runs the ArtistViewModel search with a null query, and
 * every other kind clicks the target Button, so the target must have the matching type.
 */
package app.profile.ui

import android.widget.Button
import app.ui.selectartist.ArtistViewModel

class ClickDispatcher(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                (target as Button).callOnClick()
            }
            1 -> {
                (target as ArtistViewModel).search(null)
            }
            else -> {
                (target as Button).callOnClick()
            }
        }
    }
}
