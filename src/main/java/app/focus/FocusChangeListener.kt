/*
 * Reacts to focus changes on a view by dispatching on kind to one of several fixed behaviours.
 * Each behaviour casts target to the one class it needs, so a kind paired with a target of another
 * class throws ClassCastException on the first focus change. Some branches act on gaining focus,
 * others on losing it. Kind 3 turns a focusable field into a trigger for a date dialog.
 */
package app.focus

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.profile.ui.AddArtistEventDateListener
import app.util.hideKeyboard
import com.dalvinor.nornevio.ui.chat.ChatActivity
import com.dalvinor.nornevio.ui.profile.artistProfile.AddArtistEventActivity
import com.dalvinor.nornevio.ui.profile.photoDetail.EditDescPhotoActivity
import com.dalvinor.nornevio.ui.profile.photoDetail.MyPhotoActivity
import java.util.Calendar

/**
 * Shared [View.OnFocusChangeListener]: [kind] selects the behaviour and [target] is the
 * object it acts on.
 */
class FocusChangeListener(
    val target: Any,
    val kind: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val holder = target as ChildCommentViewHolder
                // This runs on both gain and loss, since hasFocus is not checked.
                holder.refresh(holder.current())
            }

            1 -> {
                val vm = target as FollowViewModel
                vm.isFocused = hasFocus
                vm.updateState()
                // updateState runs on every change, but collapsing and resetting pendingClear
                // happen only when focus is lost.
                if (!hasFocus) {
                    vm.setExpanded(false)
                    vm.pendingClear = false
                }
            }

            2 -> {
                val activity = target as ChatActivity
                if (hasFocus) {
                    activity.onInputFocused()
                }
            }

            // Date field: hide the keyboard and pick the date in a dialog instead
            3 -> {
                val activity =
                    target as AddArtistEventActivity
                if (hasFocus) {
                    // Because the field gives up focus at once, a later return of focus fires this
                    // listener again and reopens the dialog.
                    v.clearFocus()
                    val imm =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    val calendar =
                        Calendar.getInstance()
                    val year = calendar[Calendar.YEAR]
                    // Calendar.MONTH is zero-based, which is the form DatePickerDialog takes, so
                    // it is passed on unchanged.
                    val month = calendar[Calendar.MONTH]
                    val day = calendar[Calendar.DAY_OF_MONTH]
                    val dialog = DatePickerDialog(
                        activity,
                        AddArtistEventDateListener(calendar, activity),
                        year,
                        month,
                        day
                    )
                    // minDate is in epoch milliseconds, so using the current time greys out every
                    // day before today.
                    dialog.datePicker.minDate = System.currentTimeMillis()
                    dialog.show()
                }
            }

            4 -> {
                val activity = target as EditDescPhotoActivity
                if (!hasFocus) {
                    activity.hideKeyboard()
                }
            }

            else -> {
                // Every kind outside 0 to 4 lands here.
                val activity = target as MyPhotoActivity
                if (!hasFocus) {
                    activity.hideKeyboard()
                }
            }
        }
    }
}
