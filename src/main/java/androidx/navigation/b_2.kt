package androidx.navigation

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * A click lambda of the app that the shrinker merged and placed in this package (not a navigation
 * class): a sheet's negative button closes the sheet. Kind 5 is the date-picker sheet
 * (DialogBuilder), kind 12 the send-tickets sheet (SendTicketBottomSheetDialog); both close it.
 */
class b_2(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
