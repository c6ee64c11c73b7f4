/*
 * Reacts to each change in the user selection. It enables the confirm button, shows the count in
 * multiple mode, and for event, news and rumor sends enforces a cap of WHATSAPP_LIMIT recipients.
 * When a selection pushes the count over the cap, it removes the user that was just added and
 * refreshes the affected rows. It then shows a limit message in a dialog kept in the activity's
 * loader field.
 */
package app.observers

import androidx.core.text.HtmlCompat
import app.dialogs.MessageDialog
import app.ui.widgets.SelectionType
import app.ui.widgets.SendType
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.purchases.selectUser.SelectUserActivity

private const val WHATSAPP_LIMIT = 25

val SelectUserActivity.selectionUpdateHandler: (user: ShortUserEntity?) -> Unit
    get() = { user ->
        val selectedUsers = userAdapter?.selected?.size ?: 0
        binding.btnPositive.isEnabled = selectedUsers > 0
        if (selectionType == SelectionType.MULTIPLE)
            binding.btnPositive.text =
                getString(R.string.select) + " ($selectedUsers)"
        if (sendType == SendType.EVENT || sendType == SendType.NEWS || sendType == SendType.RUMOR) {
            when {
                // Back within 1..25 selections, for example after a deselection, loader.hide(3) is
                // called; zero selections leave the loader untouched.
                selectedUsers in 1..WHATSAPP_LIMIT -> {
                    loader?.hide(3)
                }
                selectedUsers > WHATSAPP_LIMIT -> {
                    // Undo the selection that went over the limit
                    userAdapter?.let { adapter ->
                        user?.let {
                            // Only a non-null user that was actually in the set is undone; with a
                            // null user the count stays above the cap and only the dialog is
                            // shown.
                            val removed = adapter.selected.remove(user)
                            var index = adapter.visibleUsers.indexOf(user)
                            if (removed && index > -1) {
                                if (adapter.selectionType == SelectionType.MULTIPLE) {
                                    // In multiple mode, row 0 is the select-all row, so visible
                                    // index 10 maps to adapter position 11.
                                    index++
                                    adapter.allSelected = false
                                    adapter.notifyItemChanged(0)
                                }
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }
                    // Recomputed after removal, so 26 selections are shown as 25.
                    if (selectionType == SelectionType.MULTIPLE)
                        binding.btnPositive.text =
                            getString(R.string.select) + " (${userAdapter?.selected?.size ?: 0})"
                    val text = HtmlCompat.fromHtml(
                        getString(R.string.share_limit, WHATSAPP_LIMIT),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    // The dialog is built once and reused by later over-limit selections.
                    if (loader == null) loader = MessageDialog.create(binding.containerList, text)
                    (loader as? MessageDialog)?.show()
                }
            }
        }
    }
