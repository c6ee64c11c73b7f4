package com.dalvinor.nornevio.ui.main.more.velviDor.sendTickets

import android.os.Bundle
import androidx.activity.viewModels
import app.belnonia.holders.BaseBottomSheetActivity
import app.tickets.ResourceObserver
import com.dalvinor.nornevio.data.entities.ShortOrderTicketEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import velviDor.VelviDorViewModel
import viewbinding.SendTicketsBinding

/**
 * Sends an event's tickets to the users picked on the admin tickets screen: how many of each
 * ticket every user gets is chosen here, then the tickets are handed out user by user.
 * Extras: "tickets" (JSON of the event's tickets to manage), "users" (JSON of the users picked),
 * "send_type".
 */
class SendTicketsActivity : BaseBottomSheetActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val containerBinding: Lazy<SendTicketsBinding> = lazy { SendTicketsBinding.inflate(layoutInflater) }

    val viewModel: VelviDorViewModel by viewModels()

    /** The event's tickets to manage, grouped by ticket id, once the admin detail has loaded. */
    var tickets: Map<String, List<ShortOrderTicketEntity>>? = null

    /** The tickets passed in to send from, grouped by ticket id: each user gets the chosen quantity of each group. */
    var selectedTickets: Map<String, List<ShortOrderTicketEntity>>? = null

    /** Ids of the users the tickets go to. */
    var recipients: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(containerBinding.value.root)

        val users: List<ShortUserEntity>? = Gson().fromJson(
            intent.getStringExtra("users"),
            object : TypeToken<List<ShortUserEntity>>() {}.type
        )
        recipients = users?.map { it.id }

        viewModel.distributeLiveData.observe(this, ResourceObserver(this, 0))
        viewModel.adminDetailLiveData.observe(this, ResourceObserver(this, 1))

        // The tickets passed in name their event; its detail gives the tickets grouped to choose from.
        val passed: List<ShortOrderTicketEntity>? = Gson().fromJson(
            intent.getStringExtra("tickets"),
            object : TypeToken<List<ShortOrderTicketEntity>>() {}.type
        )
        selectedTickets = passed?.filter { it.ticket != null }?.groupBy { it.ticket!!.id }
        passed?.firstNotNullOfOrNull { it.ticket?.eventId }?.let { viewModel.loadAdminDetail(it) }
    }
}
