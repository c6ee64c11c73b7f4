/*
 * Turns one integer, fixed at construction, into one small action on a single receiver object, so
 * a single class can serve as many different zero-argument callbacks. invoke checks caseIndex in
 * one when expression, casts receiver to the type that branch expects and returns the branch's
 * result as Any?. That result is a hex color string, a newly inflated binding, a helper object, a
 * Boolean, or Unit after a load, dismiss or navigation. Nothing is cached, so each call builds its
 * result again. Each index must be paired with a receiver of the matching type, or the cast throws
 * ClassCastException.
 */
package adapters

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.artistDetail.ArtistEventsFragment
import com.dalvinor.nornevio.ui.artistDetail.LabelsFragment
import com.dalvinor.nornevio.ui.calendarEvent.CalendarEventActivity
import com.dalvinor.nornevio.ui.dialogs.BlockReportDialog
import com.dalvinor.nornevio.ui.dialogs.SendOneTicketBottomSheetDialog
import com.dalvinor.nornevio.ui.friends.FriendsActivity
import com.dalvinor.nornevio.ui.labelDetail.LabelDetailActivity
import com.dalvinor.nornevio.ui.likes.LikesListActivity
import com.dalvinor.nornevio.ui.login.autoCompleteUsersLogin.AutoCompleteLoginDialog
import com.dalvinor.nornevio.ui.main.ArtistsFragment
import com.dalvinor.nornevio.ui.main.more.MoreFragment
import com.dalvinor.nornevio.ui.main.more.velviDor.sendTickets.SendTicketsActivity
import com.dalvinor.nornevio.ui.main.more.helpFeedback.HelpFeedbackActivity
import com.dalvinor.nornevio.ui.main.more.settings.SettingsActivity
import com.dalvinor.nornevio.ui.main.more.settings.changePassword.ChangePasswordActivity
import com.dalvinor.nornevio.ui.main.more.settings.deleteAccount.DeleteAccountActivity
import com.dalvinor.nornevio.ui.main.more.settings.deleteAccount.PasswordDialog
import com.dalvinor.nornevio.ui.notification.NotificationActivity
import com.dalvinor.nornevio.ui.notification.WebActivity
import com.dalvinor.nornevio.ui.profile.EditAccountActivity
import com.dalvinor.nornevio.ui.profile.EditPrivacyActivity
import com.dalvinor.nornevio.ui.profile.artistProfile.SongFragment
import com.dalvinor.nornevio.ui.profile.follow.FollowActivity
import com.dalvinor.nornevio.ui.purchases.home.HomePurchasesFragment
import com.dalvinor.nornevio.ui.purchases.order.dialog.SendToDialog
import viewbinding.ChangePasswordBinding
import viewbinding.DeleteAccountBinding
import viewbinding.EditAccountBinding
import viewbinding.EditPrivacyBinding
import viewbinding.HelpFeedbackBinding
import viewbinding.LabelDetailBinding
import viewbinding.LikesListBinding
import viewbinding.NotificationBinding
import viewbinding.PasswordDialogBinding
import viewbinding.SendTicketsBinding
import viewbinding.SettingsBinding
import viewbinding.TabPagerBinding
import viewbinding.WebBinding
import viewbinding.WebViewBinding
import kotlin.jvm.internal.Lambda
import app.ui.widgets.PlaceholderController
import repository.PreferencesRepository
import request.PurchaseFilterRequest
import review.ReviewRequest
import viewmodel.PreferencesViewModel

// Shared zero-argument callback; caseIndex selects which action runs against receiver.
class AutoCompleteSelectListener(val receiver: Any, val caseIndex : Int): Lambda<Any?>(0), Function0<Any?> {
    /**
     * Callers get Any? back and must cast it to the type their branch produces. Branches that only
     * act still end in Unit, so every path yields a value.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            // These three indexes share one color computation and differ only in which view-holder
            // type supplies the itemView context.
            0,1,2 -> {
                val textColor = {
                    val itemContext = when (caseIndex) {
                        0 -> (receiver as TextItemViewHolder).itemView.context
                        1 -> (receiver as TextListViewHolder).itemView.context
                        else -> (receiver as TextRowViewHolder).itemView.context
                    }
                    val grayColor = ContextCompat.getColor(itemContext, R.color.gray)
                    "#"+Integer.toHexString(grayColor and 0x00FFFFFF)
                }
                // Masking with 0x00FFFFFF drops the alpha byte before formatting, so a color int
                // of 0xFF888888 becomes 0x888888 and gives "#888888". Integer.toHexString writes
                // lowercase digits and adds no leading zeros.
                textColor()
            }
            3 -> {
                val fragment = receiver as ArtistEventsFragment
                // The explicit Unit below makes this branch return Unit whatever loadEvents
                // returns. Indexes 4, 14 and 28 follow the same pattern.
                fragment.viewModel.loadEvents()
                Unit
            }
            4 -> {
                val fragment = receiver as LabelsFragment
                fragment.viewModel.loadLabels()
                Unit
            }
            5 -> {
                val placeholderController = {
                    val calendarActivity = receiver as CalendarEventActivity
                    PlaceholderController(calendarActivity.binding.partialPlaceholder, calendarActivity.binding.recyclerView)
                }
                // A new PlaceholderController is built over the activity's placeholder and
                // recycler views on each call, so the activity's binding must already be set.
                placeholderController()
            }
            6 -> {
                val preferences = {
                    AppPreferences.getInstance((receiver as PreferencesViewModel).application.applicationContext)
                }
                // The application context is passed rather than the view model, so the preferences
                // object gets a context not tied to one screen.
                preferences()
            }
            7 -> {
                val isBlocked = {
                    val blocked = (receiver as BlockReportDialog).arguments?.getBoolean("extra_blocked") == true
                    blocked
                }
                // Comparing with == true turns the nullable result into a plain Boolean: missing
                // arguments or a missing extra_blocked key both give false.
                isBlocked()
            }
            8 -> {
                // With no selected ticket nothing is sent and the branch still returns Unit.
                val sendButton = {
                    val dialog = receiver as SendOneTicketBottomSheetDialog
                    val ticket = dialog.selectedTicket
                    if (ticket != null) {
                        val user = dialog.selectedUser
                        if (user != null) {
                            // A selected user takes precedence over the typed email; the email
                            // field is read only when no user is chosen.
                            dialog.viewModel.sendTicket(ticket, userId = user.id)
                        } else {
                            // Either !! throws NullPointerException if the dialog's binding or the
                            // field's EditText is null. Surrounding whitespace is trimmed before
                            // the email is sent.
                            val email = dialog.binding!!.tilEmail.editText!!.text.toString().trim()
                            dialog.viewModel.sendTicket(ticket, email = email)
                        }
                    }
                }
                sendButton()
            }
            9 -> {
                // Returns a new binding from the activity's inflater and does not attach it, so
                // the caller decides where its root goes. Every inflating branch from 9 to 27
                // works this way, and 9 and 27 both produce TabPagerBinding for different
                // activities.
                TabPagerBinding.inflate((receiver as FriendsActivity).layoutInflater)
            }
            11 -> {
                LabelDetailBinding.inflate((receiver as LabelDetailActivity).layoutInflater)
            }
            12 -> {
                LikesListBinding.inflate((receiver as LikesListActivity).layoutInflater)
            }
            13 -> {
                val dialog = receiver as AutoCompleteLoginDialog
                // The branch's result is whatever dismiss returns.
                dialog.dismiss()
            }
            14 -> {
                val fragment = receiver as ArtistsFragment
                // null is the only argument to loadArtists; its meaning is decided by the view
                // model.
                fragment.viewModel.loadArtists(null)
                Unit
            }
            15 -> {
                val preferencesRepository = {
                    val context = (receiver as MoreFragment).requireContext()
                    PreferencesRepository(ReviewRequest(context.applicationContext ?: context))
                }
                // requireContext throws IllegalStateException if the fragment is not attached. The
                // elvis falls back to the fragment's own context when applicationContext is null.
                preferencesRepository()
            }
            16 -> {
                SendTicketsBinding.inflate((receiver as SendTicketsActivity).layoutInflater)
            }
            17 -> {
                HelpFeedbackBinding.inflate((receiver as HelpFeedbackActivity).layoutInflater)
            }
            18 -> {
                SettingsBinding.inflate((receiver as SettingsActivity).layoutInflater)
            }
            19 -> {
                ChangePasswordBinding.inflate((receiver as ChangePasswordActivity).layoutInflater)
            }
            20 -> {
                DeleteAccountBinding.inflate((receiver as DeleteAccountActivity).layoutInflater)
            }
            21 -> {
                PasswordDialogBinding.inflate((receiver as PasswordDialog).layoutInflater)
            }
            22 -> {
                NotificationBinding.inflate((receiver as NotificationActivity).layoutInflater)
            }
            23 -> {
                WebBinding.inflate((receiver as WebActivity).layoutInflater)
            }
            24 -> {
                EditAccountBinding.inflate((receiver as EditAccountActivity).layoutInflater)
            }
            25 -> {
                EditPrivacyBinding.inflate((receiver as EditPrivacyActivity).layoutInflater)
            }
            26 -> {
                // Here the receiver is a fragment rather than an activity, so the inflater comes
                // from the fragment's layoutInflater.
                WebViewBinding.inflate((receiver as SongFragment).layoutInflater)
            }
            27 -> {
                TabPagerBinding.inflate((receiver as FollowActivity).layoutInflater)
            }
            28 -> {
                val purchases = receiver as HomePurchasesFragment
                // The purchases request is built with null as its only argument.
                purchases.viewModel.loadPurchases(PurchaseFilterRequest(null))
                Unit
            }
            else -> {
                // Every caseIndex not matched above reaches this branch, for example 10, 29 or a
                // negative value, so receiver must then be a SendToDialog.
                val sendTo = receiver as SendToDialog
                // findNavController throws IllegalStateException when the dialog has no
                // NavController. On success the branch yields the Unit returned by navigate.
                sendTo.findNavController().navigate(R.id.action_myPurchaseOrder_to_selectUsersFragment)

            }
        }
    }


}
