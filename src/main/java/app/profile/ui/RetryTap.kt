package app.profile.ui

import android.view.View

/** The retry of the add-event screen's error (AddArtistEventObserver): taps [target], the save button, again. */
class RetryTap(private val target: View, private val kind: Int) : () -> Unit {
    override fun invoke() {
        target.performClick()
    }
}
