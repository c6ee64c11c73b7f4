/*
 * Observes Resource updates for the invite-friends screen and drives its UI, with kind choosing
 * the behavior. Kind 0 handles a contact list: Loading shows progress, Success attaches or
 * refreshes a ContactListAdapter on the RecyclerView, and Error shows a bottom sheet with confirm
 * and retry buttons. Any other kind handles the invite request, showing a success or error bottom
 * sheet. Each sheet shown is stored in activity.bottomSheet. equals and hashCode go by the
 * activity method reference that getFunctionDelegate builds for kind.
 */
package invite

import app.ui.adapters.ContactListAdapter
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.nornevio.callbacks.MultiActionCallback
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.Contact
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.inviteFriends.InviteFriendsActivity
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class InviteObserver(val activity: InviteFriendsActivity, val kind: Int) :
    Observer<Resource<*>>, FunctionAdapter {
    override fun onChanged(value: Resource<*>) {
        dispatch(value)
    }

    fun dispatch(resource: Resource<*>) {
        val activity = this.activity
        when (kind) {
            0 -> {
                // Only Loading, Success and Error are handled, and any other Resource value does
                // nothing.
                if (resource is Resource.Loading) {
                    activity.showLoading(null)
                } else if (resource is Resource.Success) {
                    activity.dismissLoadingDialog()
                    // A null payload becomes an empty list, so the adapter is still built or
                    // refreshed, just with no contacts.
                    val contacts = resource.data as List<Contact>? ?: emptyList<Contact>()
                    // btnInstagram must be a RecyclerView, because the cast throws otherwise.
                    val adapter = (activity.binding.btnInstagram as RecyclerView).adapter
                    // The first success attaches a new adapter. Later successes reuse it, so its
                    // selectedItems carry across reloads.
                    if (adapter == null) {
                        // Taps on a user go to UserClickHandler, which opens that user's profile.
                        val contactListAdapter = ContactListAdapter(contacts, UserClickHandler(activity), MultiActionCallback(activity, 13))
                        (activity.binding.btnInstagram as RecyclerView).adapter = contactListAdapter
                    } else {
                        // Any adapter already attached is assumed to be a ContactListAdapter.
                        val contactListAdapter = adapter as ContactListAdapter
                        // This only ever sets inviting to true. A contact whose number is in
                        // selectedItems stays marked after the reload, and no flag is cleared here.
                        for (contact in contacts) {
                            if (contactListAdapter.selectedItems.any{it == contact.number}) {
                                contact.inviting = true
                            }
                        }
                        contactListAdapter.contacts = contacts
                        // The two filters split contacts on user, so each contact lands in exactly
                        // one of contactsWithUser or contactsByLetter.
                        contactListAdapter.contactsWithUser = contacts.toMutableList().filter { it.user != null }
                        // The key is the upper-cased first letter, or '-' for a null or empty
                        // name. For example, userless "bob", "Anna", "ben" and an unnamed contact
                        // give 'B'→[bob, ben], 'A'→[Anna], '-'→[unnamed], in first-seen order
                        // because the map is a LinkedHashMap.
                        contactListAdapter.contactsByLetter = contacts.toMutableList().filter { it.user == null }
                            .groupByTo(LinkedHashMap<Char, MutableList<Contact>>()) { it.name?.firstOrNull()?.uppercaseChar() ?: '-' }
                        // Every list was replaced at once, so all rows are redrawn.
                        contactListAdapter.notifyDataSetChanged()
                    }
                } else if (resource is Resource.Error) {
                    activity.dismissLoadingDialog()
                    // errorType is asserted non-null, so an Error without one throws here.
                    val message = resource.errorType!!.toMessage(activity)
                    // The confirm button gets listener code 4 and the retry button gets code 5.
                    val positiveAction = InviteFriendsClickListener(activity, 4)
                    val positiveText = activity.getString(R.string.confirm)
                    val negativeAction = InviteFriendsClickListener(activity, 5)
                    val negativeText = activity.getString(R.string.retry_)
                    val fragmentManager = activity.supportFragmentManager
                    val dialog = AppBottomSheetDialog()
                    val bundle = Bundle()
                    bundle.putString("title", message)
                    bundle.putString("message", null)
                    bundle.putBoolean("show_warning_image", false)
                    bundle.putString("positive_text", positiveText)
                    bundle.putString("negative_text", negativeText)
                    dialog.arguments = bundle
                    dialog.positiveListener = positiveAction
                    dialog.negativeListener = negativeAction
                    dialog.isCancelable = true
                    dialog.show(fragmentManager, null)
                    // The stored reference lets the activity reach this sheet later, and it
                    // replaces any earlier one.
                    activity.bottomSheet = dialog
                }
            }
            else -> {
                if (resource is Resource.Loading) {
                    activity.showLoading(null)
                } else if (resource is Resource.Success) {
                    activity.dismissLoadingDialog()
                    val message = activity.getString(R.string.success_invite_friends)
                    val positiveAction = InviteFriendsClickListener(activity, 6)
                    val positiveText = activity.getString(R.string.confirm)
                    val fragmentManager = activity.supportFragmentManager
                    val dialog = AppBottomSheetDialog()
                    val bundle = Bundle()
                    bundle.putString("title", message)
                    bundle.putString("message", null)
                    // Both invite sheets pass true here, while the contact-list error sheet passes
                    // false.
                    bundle.putBoolean("show_warning_image", true)
                    bundle.putString("positive_text", positiveText)
                    // Negative text and listener are null, so this sheet offers only confirm (code
                    // 6).
                    bundle.putString("negative_text", null)
                    dialog.arguments = bundle
                    dialog.positiveListener = positiveAction
                    dialog.negativeListener = null
                    dialog.isCancelable = true
                    dialog.show(fragmentManager, null)
                    activity.bottomSheet = dialog
                } else if (resource is Resource.Error) {
                    activity.dismissLoadingDialog()
                    val message = resource.errorType!!.toMessage(activity)
                    val positiveAction = InviteFriendsClickListener(activity, 7)
                    val positiveText = activity.getString(R.string.confirm)
                    val negativeAction = InviteFriendsClickListener(activity, 8)
                    val negativeText = activity.getString(R.string.retry_)
                    val fragmentManager = activity.supportFragmentManager
                    val dialog = AppBottomSheetDialog()
                    val bundle = Bundle()
                    bundle.putString("title", message)
                    bundle.putString("message", null)
                    bundle.putBoolean("show_warning_image", true)
                    bundle.putString("positive_text", positiveText)
                    bundle.putString("negative_text", negativeText)
                    dialog.arguments = bundle
                    dialog.positiveListener = positiveAction
                    dialog.negativeListener = negativeAction
                    dialog.isCancelable = true
                    dialog.show(fragmentManager, null)
                    activity.bottomSheet = dialog
                }
            }
        }
    }

    /**
     * The other object's class is not checked, so any Observer that is also a FunctionAdapter with
     * an equal delegate compares equal.
     */
    override fun equals(obj: Any?): Boolean {
        return obj is Observer<*> && obj is FunctionAdapter && getFunctionDelegate() == obj.getFunctionDelegate()
    }

    /**
     * A new reference is built on each call and bound to activity. It names onObservedContacts for
     * kind 0 and onObservedInvite otherwise.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> FunctionReferenceImpl(1, activity, InviteFriendsActivity::class.java, "onObservedContacts",
                "onObservedContacts(Lcom/dalvinor/nornevio/data/Resource;)V", 0)
            else -> FunctionReferenceImpl(1, activity, InviteFriendsActivity::class.java, "onObservedInvite",
                "onObservedInvite(Lcom/dalvinor/nornevio/data/Resource;)V", 0)
        }
    }

    /**
     * Hashes the same delegate that equals compares, so equal observers hash alike.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
