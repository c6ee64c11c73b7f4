/*
 * Observes SendTicketsActivity's LiveData in two roles chosen by kind: onChanged casts each value
 * to Resource and handleResource reacts to it. Loading shows the activity's loading dialog, while
 * Success and Error hide it. A successful detail load fills the summary and ticket lists and wires
 * the send button; every other outcome shows a non-cancelable AppBottomSheetDialog built from a
 * Bundle. Through FunctionAdapter, an instance stands for a reference to one activity method, and
 * equals and hashCode follow it, so LiveData, which keys observers by equals and hashCode, counts
 * equal instances as one observer.
 */
package app.tickets

import androidx.lifecycle.Observer
import app.detail.DialogDismissClickListener
import androidx.core.os.bundleOf
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.AdminDetail
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.main.more.velviDor.sendTickets.SendTicketsActivity
import app.nornevio.main.ClickDispatcher
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Ref
import velviDor.CallbackAction
import viewbinding.SendTicketsBinding
import app.ui.adapters.SentTicketsAdapter
import app.ui.adapters.OrderSummaryAdapter

/**
 * Kind 0 handles the result of sending tickets (onObserverTickets); any other kind handles the
 * admin detail load (onObservedAdminDetail).
 */
class ResourceObserver(@JvmField val activity: SendTicketsActivity,
                       @JvmField val kind: Int): Observer<Any?>, FunctionAdapter {
    /**
     * The branches test Loading, Success and Error in turn with no else, so any other Resource
     * subtype does nothing.
     */
    fun handleResource(resource: Resource<*>) {
        when (kind) {
            0 -> {
                with(activity) {
                    if (resource is Resource.Loading) {
                        showLoading(null)
                    } else if (resource is Resource.Success<*>) {
                        hide_loading()
                        // The Ref lets the listener built before the dialog dismiss it; element is
                        // set only after show.
                        val dialog = Ref.ObjectRef<AppBottomSheetDialog>()
                        // The success text becomes the sheet's title, and the message key is
                        // present but null.
                        val message = getString(R.string.send_tickets_success)
                        // Kind 1 dismisses and finishes, so a successful send closes the screen.
                        val dismissListener = TicketDialogClickListener(dialog, activity, 1)
                        val positiveText = getString(R.string.confirm)
                        val fragmentManager = supportFragmentManager
                        val dialogFragment = AppBottomSheetDialog()
                        val bundle = bundleOf("title" to message, "message" to null)
                        // Only the success sheet hides the warning image; both error sheets show
                        // it.
                        bundle.putBoolean("show_warning_image", false)
                        bundle.putString("positive_text", positiveText)
                        bundle.putString("negative_text", null)
                        dialogFragment.arguments = bundle
                        dialogFragment.positiveListener = dismissListener
                        dialogFragment.negativeListener = null
                        // Not cancelable, so the positive button is the only way out of the
                        // dialog.
                        dialogFragment.isCancelable = false
                        dialogFragment.show(fragmentManager, null)
                        // Until this assignment the Ref's element is still null.
                        dialog.element = dialogFragment
                    } else if (resource is Resource.Error<*>) {
                        hide_loading()
                        // An Error without an errorType throws NullPointerException here before
                        // any sheet is built.
                        var message = resource.errorType!!.toMessage(activity)
                        // The match ignores case; such errors show the localized gender_error text
                        // instead.
                        if (message.contains("User gender incompatible", true)) {
                            // Example: a server text such as "user GENDER incompatible..." still
                            // matches and is replaced entirely.
                            message = getString(R.string.gender_error)
                        }
                        val dialog = Ref.ObjectRef<AppBottomSheetDialog>()
                        // This sheet gets DialogDismissClickListener of kind 7 with the Ref, not
                        // the activity.
                        val dismissListener = DialogDismissClickListener(7, dialog)
                        val positiveText = getString(R.string.confirm)
                        val fragmentManager = supportFragmentManager
                        val dialogFragment = AppBottomSheetDialog()
                        val bundle = bundleOf("title" to message, "message" to null)
                        bundle.putBoolean("show_warning_image", true)
                        bundle.putString("positive_text", positiveText)
                        bundle.putString("negative_text", null)
                        dialogFragment.arguments = bundle
                        dialogFragment.positiveListener = dismissListener
                        dialogFragment.negativeListener = null
                        dialogFragment.isCancelable = false
                        dialogFragment.show(fragmentManager, null)
                        dialog.element = dialogFragment
                    }
                }
            }
            
            else -> {
                with(this.activity) {
                    if (resource is Resource.Loading) {
                        showLoading(null)
                    } else if (resource is Resource.Success<*>) {
                        hide_loading()
                        // containerBinding's value must be a SendTicketsBinding, or the cast
                        // throws ClassCastException.
                        val binding = containerBinding.value as SendTicketsBinding
                        // A Success without data throws NullPointerException, and data of another
                        // type throws ClassCastException.
                        val detail = resource.data!! as AdminDetail
                        val tickets = detail.tickets
                        // Set before the ticket adapter reads activity.tickets!!.
                        activity.tickets = tickets
                        // Both adapters get the same activity.recipients reference.
                        val adapter = OrderSummaryAdapter(tickets!!, activity.recipients)
                        binding.summaryList.adapter = adapter
                        // Row clicks of the ticket list go to CallbackAction of kind 1, which
                        // holds the summary adapter, the activity and the binding.
                        val clickListener = CallbackAction(adapter, activity, binding, 1)
                        // orEmpty() hands this adapter an empty list when recipients is null,
                        // while the summary adapter above receives the null as is.
                        val ticketsAdapter = SentTicketsAdapter(activity.tickets!!, activity.recipients.orEmpty(), clickListener)
                        binding.ticketsList.adapter = ticketsAdapter
                        // The send button is wired only after the detail has loaded.
                        val sendClickListener = ClickDispatcher(2, activity, ticketsAdapter)
                        // Setting the listener again on a later Success replaces the previous one.
                        binding.sendButton.setOnClickListener(sendClickListener)
                    } else if (resource is Resource.Error<*>) {
                        hide_loading()
                        val message = resource.errorType!!.toMessage(activity)
                        val dialog = Ref.ObjectRef<AppBottomSheetDialog>()
                        // Kind 0 finishes the activity too, so a failed detail load closes the
                        // screen.
                        val dismissListener = TicketDialogClickListener(dialog, activity, 0)
                        val positiveText = getString(R.string.confirm)
                        val fragmentManager = supportFragmentManager
                        val dialogFragment = AppBottomSheetDialog()
                        val bundle = bundleOf("title" to message, "message" to null)
                        bundle.putBoolean("show_warning_image", true)
                        bundle.putString("positive_text", positiveText)
                        bundle.putString("negative_text", null)
                        dialogFragment.arguments = bundle
                        dialogFragment.positiveListener = dismissListener
                        dialogFragment.negativeListener = null
                        dialogFragment.isCancelable = false
                        dialogFragment.show(fragmentManager, null)
                        dialog.element = dialogFragment
                    }
                }
            }
        }
    }

    /**
     * Two observers are equal when they wrap the same activity method, whatever instance they are.
     */
    override fun equals(other: Any?): Boolean {
        // Both kinds compare alike; because each delegate names a different method, observers of
        // kind 0 and kind 1 on one activity are not equal, and neither equals a plain lambda
        // observer.
        return when(kind) {
            0 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }
    }
    
    override fun getFunctionDelegate(): Function<*> {
        return when(kind) {
            // A new reference is built on each call, so equality rests on FunctionReference
            // comparing its receiver, name and signature by value. The name and signature are
            // plain strings, so renaming the activity methods or moving Resource does not update
            // them.
            0 -> kotlin.jvm.internal.FunctionReferenceImpl(1, activity, SendTicketsActivity::class.java, "onObserverTickets", "onObserverTickets(Lcom/dalvinor/nornevio/data/Resource;)V", 0)
            else -> kotlin.jvm.internal.FunctionReferenceImpl(1, activity, SendTicketsActivity::class.java, "onObservedAdminDetail", "onObservedAdminDetail(Lcom/dalvinor/nornevio/data/Resource;)V", 0)
        }
    }
    
    /**
     * Kept in line with equals through the same function delegate.
     */
    override fun hashCode(): Int {
        return when(kind) {
             // Equal instances give equal hashes, since the hash comes from the delegate's owner,
             // name and signature, which do not change between calls.
             0 ->getFunctionDelegate().hashCode()
            else -> getFunctionDelegate().hashCode()
        }
    }
    
    /**
     * Any value that is not a Resource throws ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when(kind) {
            // A null value fails this cast too, because the target type is not nullable.
            0 -> handleResource(value as Resource<*>)
            else -> handleResource(value as Resource<*>)
        }
    }
    
}
