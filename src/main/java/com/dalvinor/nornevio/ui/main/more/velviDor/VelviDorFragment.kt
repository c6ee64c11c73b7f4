package com.dalvinor.nornevio.ui.main.more.velviDor

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.nornevio.main.ClickDispatcher
import app.ui.callbacks.ActivityResultDispatcher
import app.ui.widgets.PlaceholderController
import app.ui.widgets.SendType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.AdminDetail
import com.dalvinor.nornevio.data.entities.ShortOrderTicketEntity
import com.dalvinor.nornevio.databinding.FragmentVelviDorBinding
import com.dalvinor.nornevio.ui.base.BaseFragment
import com.dalvinor.nornevio.ui.dialogs.SendTicketBottomSheetDialog
import velviDor.VelviDorObserver
import velviDor.VelviDorViewModel
import velviDor.cancelSendTicket

/**
 * The admin tickets screen: pick one of the user's events, see its tickets to send and the ones
 * already sent, send tickets to users or by email, and cancel a pending send.
 */
class VelviDorFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: FragmentVelviDorBinding

    val viewModel: VelviDorViewModel by viewModels()

    var placeholder: PlaceholderController? = null

    /** The open dialog that sends tickets by email, closed when the send succeeds. */
    var sendTicketsDialog: SendTicketBottomSheetDialog? = null

    /** Who the tickets are sent to, as chosen in the send options. */
    @JvmField
    var sendType: SendType? = null

    /** Opens the user picker; the chosen users go on to SendTicketsActivity. */
    val selectUserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ActivityResultDispatcher(this, 11).onActivityResult(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVelviDorBinding.inflate(inflater, container, false)
        placeholder = PlaceholderController(binding.partialPlaceholder, binding.containerAll)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.eventsLiveData.observe(viewLifecycleOwner, VelviDorObserver(this, 2))
        viewModel.adminDetailLiveData.observe(viewLifecycleOwner, VelviDorObserver(this, 1))
        viewModel.distributeLiveData.observe(viewLifecycleOwner, VelviDorObserver(this, 0))
        viewModel.cancelSendResult.observe(viewLifecycleOwner, VelviDorObserver(this, 3))
        loadEventsForSpinner()
    }

    /** Offers the ways to send the tickets of this detail. */
    fun showSendTicketsDialog(detail: AdminDetail) {
        ClickDispatcher(1, this, detail).onClick(binding.btnSentTickets)
    }

    fun onCancelSendClicked(ticket: ShortOrderTicketEntity) {
        viewModel.cancelSendResult.value = Resource.Loading<Any>()
        viewModel.cancelSendTicket(ticket)
    }

    /** Reloads the detail of the event shown, after a send was cancelled. */
    fun refreshTickets() {
        viewModel.loadAdminDetail(null)
    }

    fun updateInfo() {
        viewModel.loadAdminDetail(null)
    }

    fun loadEventsForSpinner() {
        viewModel.loadEvents()
    }
}
