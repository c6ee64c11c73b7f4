/*
 * Turns each Resource the fragment observes into changes to its views, dialogs and loading state.
 * onChanged sends the resource to one of four handlers according to the kind fixed at
 * construction, and each handler then switches on Loading, Success and Error. Events drive
 * details: a successful events load fills the spinner and requests admin detail, and admin detail
 * fills the ticket and sent-ticket lists. A successful send reloads admin detail, and a successful
 * cancel calls the fragment's refreshTickets. Error resources must carry an errorType, since every
 * Error branch dereferences it with !!.
 */
package velviDor

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.AdminDetail
import com.dalvinor.nornevio.data.entities.EventEntity
import app.ui.adapters.TicketAdminDetailAdapter
import app.ui.adapters.SentTicketAdapter as TicketAdminSentAdapter
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.main.more.velviDor.VelviDorFragment
import java.util.Locale

/**
 * Routes a resource to one of the fragment's handlers, chosen by [kind]:
 * 0 sent tickets, 1 admin detail, 2 events, anything else cancel send.
 */
class VelviDorObserver(
    private val fragment: VelviDorFragment,
    private val kind: Int,
) : Observer<Resource<*>> {
    /**
     * Each Success branch casts data to its own type; for example, kind 1 casts to AdminDetail. An
     * observer must therefore be attached to the LiveData whose data matches its kind, or the cast
     * throws.
     */
    override fun onChanged(resource: Resource<*>) {
        when (kind) {
            0 -> onObserverTickets(resource)
            1 -> onObservedAdminDetail(resource)
            2 -> onObservedEvents(resource)
            else -> onObservedCancelSend(resource)
        }
    }

    /**
     * Handles a ticket send. A blocking loader shows while the send is pending, then either a
     * confirmation sheet followed by an admin detail reload, or an error sheet.
     */
    private fun onObserverTickets(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> {
                fragment.showLoading(null)
            }

            is Resource.Success -> {
                fragment.dismissLoading()
                // Closing the send dialog and clearing the reference means a later send starts
                // from no dialog.
                fragment.sendTicketsDialog?.dismiss()
                fragment.sendTicketsDialog = null
                // dialog is assigned only after show, but the click listener reads it when
                // clicked, so by then it refers to the shown sheet.
                var dialog: AppBottomSheetDialog? = null
                val context = fragment.requireContext()
                val title = fragment.getString(R.string.send_tickets_success)
                val positiveText = context.getString(R.string.confirm)
                val childFragmentManager = fragment.childFragmentManager
                val sheet = AppBottomSheetDialog()
                // Passes only a title and a confirm label, with a null message, null negative text
                // and no warning image.
                sheet.arguments = Bundle().apply {
                    putString("title", title)
                    putString("message", null)
                    putBoolean("show_warning_image", false)
                    putString("positive_text", positiveText)
                    putString("negative_text", null)
                }
                sheet.positiveListener = View.OnClickListener { dialog?.dismiss() }
                sheet.negativeListener = null
                // Not cancelable, so back presses and outside touches do not close the sheet; its
                // positive button does.
                sheet.isCancelable = false
                sheet.show(childFragmentManager, null)
                dialog = sheet
                // Reloads admin detail with a null event id, so the lists reflect the tickets just
                // sent.
                fragment.viewModel.loadAdminDetail(null)
            }

            is Resource.Error -> {
                fragment.dismissLoading()
                // Throws if an Error carries no errorType.
                val errorType = resource.errorType!!
                var message = errorType.toMessage(fragment.requireContext())
                // The true flag makes the match case-insensitive; only this server text is swapped
                // for the localized gender message, and any other message is shown as given.
                if (message.contains("User gender incompatible", true)) {
                    message = fragment.getString(R.string.gender_error)
                }
                var dialog: AppBottomSheetDialog? = null
                val context = fragment.requireContext()
                val positiveText = context.getString(R.string.confirm)
                val childFragmentManager = fragment.childFragmentManager
                val sheet = AppBottomSheetDialog()
                sheet.arguments = Bundle().apply {
                    putString("title", message)
                    putString("message", null)
                    // Unlike the success sheet, the error sheet shows the warning image and uses
                    // the error message as its title.
                    putBoolean("show_warning_image", true)
                    putString("positive_text", positiveText)
                    putString("negative_text", null)
                }
                sheet.positiveListener = View.OnClickListener { dialog?.dismiss() }
                sheet.negativeListener = null
                sheet.isCancelable = false
                sheet.show(childFragmentManager, null)
                dialog = sheet
            }
        }
    }

    /**
     * Fills the ticket list and the sent-ticket list from an AdminDetail, toggling progress bars
     * and empty texts.
     */
    private fun onObservedAdminDetail(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> {
                // While loading, both lists, both empty texts, the send button and the placeholder
                // are hidden, both progress bars are shown and containerAll is made visible.
                val binding = fragment.binding
                binding.rvTicketDetails.visibility = View.GONE
                binding.tvEmptyTicketDetails.visibility = View.GONE
                binding.rvSentTickets.visibility = View.GONE
                binding.tvEmptySentTickets.visibility = View.GONE
                binding.progressBarSentTickets.visibility = View.VISIBLE
                binding.progressBarTicketDetails.visibility = View.VISIBLE
                binding.btnSentTickets.visibility = View.GONE
                binding.partialPlaceholder.root.visibility = View.GONE
                binding.containerAll.visibility = View.VISIBLE
            }

            is Resource.Success -> {
                // Throws if data is null or is not an AdminDetail.
                val detail = resource.data!! as AdminDetail
                fragment.binding.progressBarTicketDetails.visibility = View.GONE
                if (detail.tickets.isNotEmpty()) {
                    // The adapter is created on the first load; later loads reuse it and swap its
                    // data in place.
                    if (fragment.binding.rvTicketDetails.adapter == null) {
                        fragment.binding.rvTicketDetails.adapter = TicketAdminDetailAdapter(detail.tickets)
                    } else {
                        val adapter = fragment.binding.rvTicketDetails.adapter as TicketAdminDetailAdapter
                        val tickets = detail.tickets
                        adapter.tickets = tickets
                        // keys is rebuilt together with tickets, in the map's iteration order; for
                        // example, keys A then B give [A, B].
                        adapter.keys = tickets.keys.toList()
                        adapter.notifyDataSetChanged()
                    }
                    fragment.binding.rvTicketDetails.visibility = View.VISIBLE
                    fragment.binding.tvEmptyTicketDetails.visibility = View.GONE
                    fragment.binding.btnSentTickets.visibility = View.VISIBLE
                    // The listener is replaced on each success, so the send dialog always receives
                    // the latest detail.
                    fragment.binding.btnSentTickets.setOnClickListener {
                        fragment.showSendTicketsDialog(detail)
                    }
                } else {
                    // An empty ticket map shows the empty text and hides the send button.
                    fragment.binding.rvTicketDetails.visibility = View.GONE
                    fragment.binding.tvEmptyTicketDetails.visibility = View.VISIBLE
                    fragment.binding.btnSentTickets.visibility = View.GONE
                }
                fragment.binding.progressBarSentTickets.visibility = View.GONE
                if (detail.sentTickets.isNotEmpty()) {
                    if (fragment.binding.rvSentTickets.adapter == null) {
                        // A cancel click on a sent ticket is forwarded to
                        // fragment.onCancelSendClicked.
                        fragment.binding.rvSentTickets.adapter =
                            TicketAdminSentAdapter(detail.sentTickets) { ticket ->
                                fragment.onCancelSendClicked(ticket)
                            }
                    } else {
                        val adapter = fragment.binding.rvSentTickets.adapter as TicketAdminSentAdapter
                        val sentTickets = detail.sentTickets
                        // Items are replaced, but expandedState entries for sent ids that are gone
                        // remain, because the loop below only adds entries.
                        adapter.items = sentTickets
                        for (ticket in sentTickets) {
                            // New sent groups start collapsed; known ones keep their state
                            if (!adapter.expandedState.containsKey(ticket.sentId)) {
                                adapter.expandedState.put(ticket.sentId, false)
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                    fragment.binding.rvSentTickets.visibility = View.VISIBLE
                    fragment.binding.tvEmptySentTickets.visibility = View.GONE
                } else {
                    fragment.binding.rvSentTickets.visibility = View.GONE
                    fragment.binding.tvEmptySentTickets.visibility = View.VISIBLE
                }
            }

            is Resource.Error -> {
                // The error and its retry, which reloads admin detail with a null id, appear only
                // when the fragment has a placeholder.
                val placeholder = fragment.placeholder
                if (placeholder != null) {
                    val errorType = resource.errorType!!
                    placeholder.showMessage(errorType.toMessage(fragment.requireContext())) {
                        fragment.viewModel.loadAdminDetail(null)
                    }
                }
            }
        }
    }

    /**
     * Fills the event spinner and starts the admin detail load for the first event.
     */
    private fun onObservedEvents(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> {
                fragment.binding.btnSentTickets.visibility = View.GONE
                fragment.placeholder?.setLoading(true)
            }

            is Resource.Success -> {
                @Suppress("UNCHECKED_CAST")
                val list = resource.data!! as List<EventEntity>
                if (list.isNotEmpty()) {
                    fragment.binding.spinnerEvents.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long,
                            ) {
                                // Selecting position p loads detail for list[p].id; for example,
                                // the third entry loads list[2].
                                fragment.viewModel.loadAdminDetail(list[position].id)
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }
                    // Spinner label: event name, followed by the place name when there is one
                    val names = list.map { entity ->
                        val placeName = entity.place?.name
                        if (placeName.isNullOrEmpty()) {
                            // A null event name becomes an empty label. For example, name Gala
                            // with no place gives GALA, and with place Hall gives GALA - Hall; the
                            // place name is not uppercased.
                            entity.name?.uppercase(Locale.ROOT) ?: ""
                        } else {
                            val eventName = entity.name?.uppercase(Locale.ROOT) ?: ""
                            "$eventName - ${entity.place?.name ?: ""}"
                        }
                    }
                    val adapter = ArrayAdapter(fragment.requireContext(), R.layout.spinner_item_selected, names)
                    adapter.setDropDownViewResource(R.layout.spinner_item_option)
                    fragment.binding.spinnerEvents.adapter = adapter
                    // An event_id argument preselects the matching entry; an id not found in the
                    // list leaves the selection unchanged.
                    val eventId = fragment.arguments?.getString("event_id", null)
                    if (eventId != null) {
                        val index = list.indexOfFirst { it.id == eventId }
                        if (index > -1) {
                            fragment.binding.spinnerEvents.setSelection(index)
                        }
                    }
                    // Loads detail for the first event regardless of any event_id preselection.
                    fragment.viewModel.loadAdminDetail(list.first().id)
                    fragment.placeholder?.setLoading(false)
                } else {
                    fragment.binding.btnSentTickets.visibility = View.GONE
                    // An empty event list shows the empty-sections message with a retry that
                    // reloads events.
                    fragment.placeholder?.showMessage(fragment.getString(R.string.empty_sections_home)) {
                        fragment.viewModel.loadEvents()
                    }
                }
            }

            is Resource.Error -> {
                // On error the send button stays hidden, and the placeholder retry reloads events
                // rather than admin detail.
                fragment.binding.btnSentTickets.visibility = View.GONE
                val placeholder = fragment.placeholder
                if (placeholder != null) {
                    val errorType = resource.errorType!!
                    placeholder.showMessage(errorType.toMessage(fragment.requireContext())) {
                        fragment.viewModel.loadEvents()
                    }
                }
            }
        }
    }

    /**
     * Handles cancelling a sent ticket: a blocking loader, then refreshTickets on success or a
     * plain message on failure.
     */
    private fun onObservedCancelSend(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> {
                fragment.showLoading(null)
            }

            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.refreshTickets()
            }

            is Resource.Error -> {
                fragment.dismissLoading()
                // Errors here use a simple message instead of a bottom sheet.
                app.util.ViewUtils.showMessage(
                    fragment.requireContext(),
                    resource.errorType!!.toMessage(fragment.requireContext())
                )
            }
        }
    }
}
