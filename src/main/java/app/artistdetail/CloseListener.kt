package app.artistdetail

import android.view.View

/**
 * Confirm button of the artist screens' error sheets: kinds 0 and 1 (no artist id, artist not
 * loaded) close the screen, any other kind only dismisses the sheet.
 */
class CloseListener(private val activity: ArtistBaseActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0, 1 -> activity.finish()
            else -> activity.bottomSheet?.dismiss()
        }
    }
}
