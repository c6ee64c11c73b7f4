/*
 * Shows one order ticket as a QR card. The ticket arrives as a parcelable argument under
 * "order_ticket", and its event details are bound into the views once. A server-time request is
 * then started and watched by a ServerTimeObserver that holds this fragment and the ticket.
 * refreshQrCode encodes the ticket id with a server timestamp into a QR bitmap, tints it with the
 * ticket color when there is one, and launches a TicketQrCoroutine timed to the next full server
 * minute. The binding exists only between onCreateView and onDestroyView, and screen brightness is
 * forced to full while the fragment is resumed.
 */
package com.dalvinor.nornevio.ui.profile.nftTickets

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.news.ViewHolderFactory.Companion.buildTicketId
import com.bumptech.glide.f_2
import com.google.android.material.imageview.ShapeableImageView
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.data.remote.ServerTimeResponse
import coroutines.launchTask
import app.profile.ProfileViewModel
import qrcode.QrCodeGenerator
import tickets.ServerTimeObserver
import app.tickets.TicketQrCoroutine
import viewbinding.MultiLayoutBinding
import app.util.formatDate
import app.util.hide
import app.util.ViewUtils
import java.util.Calendar
import java.util.TimeZone

class OrderTicketQrFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; refreshQrCode and bindTicketDetails
     * dereference it with !!, so they need a live view.
     */
    private var binding: MultiLayoutBinding? = null
    /**
     * Holds the window brightness captured in onResume so onPause can write it back; stays 1f
     * until the first resume.
     */
    private var originalBrightness: Float = 1f

    /**
     * Scoped to this fragment, so its state is not shared with the ticket list's activity-scoped
     * ProfileViewModel.
     */
    private val viewModel: ProfileViewModel by viewModels()

    /**
     * Returns without touching the views when the server time has no date; any exception inside,
     * including a null binding, is passed to ViewUtils.showMessage with its message, or an empty
     * string if it has none.
     */
    fun refreshQrCode(serverTime: ServerTimeResponse, ticket: OrderTicketEntity) {
        try {
            val time = serverTime.date ?: return
            // The QR content combines the ticket id with the server time, so each new time yields
            // a different code for the same ticket.
            val qrCodeData = buildTicketId(ticket.id, time)
            val qrBitmap = QrCodeGenerator(qrCodeData).generateBitmap()
            binding!!.ivQR.setImageBitmap(qrBitmap)
            // A null or blank color leaves the QR untinted; otherwise ADD mode adds the parsed
            // color to the bitmap's pixels, and a string Color.parseColor rejects throws
            // IllegalArgumentException, which the catch below handles.
            ticket.ticket?.color.takeIf { !it.isNullOrBlank() }?.let {
                binding!!.ivQR.imageTintMode = PorterDuff.Mode.ADD
                binding!!.ivQR.imageTintList = ColorStateList.valueOf(Color.parseColor(it))
            }

            // Uses a fixed UTC calendar so the seconds and milliseconds come from the timestamp
            // rather than the device zone.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.timeInMillis = time

            // Milliseconds left until the next full minute of the server time
            val delay = 60_000L - (calendar.get(Calendar.SECOND) * 1_000L + calendar.get(Calendar.MILLISECOND))
            // Example: a server time at 12:34:45.300 gives 60000 - (45000 + 300) = 14700 ms; a
            // time exactly on the minute gives 60000, so the delay is never 0.
            lifecycleScope.launchTask(TicketQrCoroutine(delay, time, ticket, serverTime, this@OrderTicketQrFragment, null))
        } catch (ex: Exception) {
            // requireContext throws IllegalStateException if the fragment is no longer attached.
            ViewUtils.showMessage(requireContext(), ex.message.orEmpty())
        }
    }

    fun bindTicketDetails(ticketEntity: OrderTicketEntity) {
        with(binding!!) {
            with(ticketEntity) {
                f_2.G(ivEvent, ticket?.event?.promoImage)
                // Parses an ISO-style start time with milliseconds and zone offset, reformats it
                // as year/month/day-hour:minute and appends "hs."; a missing event or start date
                // leaves the text null.
                tvDate.text = ticket?.event?.dateStart
                    ?.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy/MM/dd-HH:mm", true)
                    ?.plus("hs.")
                tvTitle.text = ticket?.event?.name
                tvSubtitle.text = ticket?.name
                // The invitation line is hidden only when the name is null or empty.
                if (invitationName.isNullOrEmpty()) {
                    tvInvitationName.hide()
                } else {
                    tvInvitationName.text = invitationName
                }
            }
        }
    }

    /**
     * Builds the binding by hand. missingId is advanced before each lookup, so if a view is absent
     * the exception names the first required view that was not found.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_order_ticket_qr, container, false)
        var missingId = R.id.cardView
        val cardView = ViewBindings.findChildViewById<CardView>(view, R.id.cardView)
        if (cardView != null) {
            missingId = R.id.ivEvent
            val ivEvent = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivEvent)
            if (ivEvent != null) {
                missingId = R.id.ivQR
                val ivQR = ViewBindings.findChildViewById<ImageView>(view, R.id.ivQR)
                if (ivQR != null) {
                    missingId = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                    if (progressBar != null) {
                        missingId = R.id.tvDate
                        val tvDate = ViewBindings.findChildViewById<TextView>(view, R.id.tvDate)
                        if (tvDate != null) {
                            missingId = R.id.tvInvitationName
                            val tvInvitationName = ViewBindings.findChildViewById<TextView>(view, R.id.tvInvitationName)
                            if (tvInvitationName != null) {
                                missingId = R.id.tvSubtitle
                                val tvSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvSubtitle)
                                if (tvSubtitle != null) {
                                    missingId = R.id.tvTitle
                                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                                    if (tvTitle != null) {
                                        // The cast throws ClassCastException unless the layout
                                        // root is a NestedScrollView.
                                        val newBinding = MultiLayoutBinding(
                                            view as NestedScrollView, cardView, ivEvent, ivQR as Any, progressBar,
                                            tvDate, tvInvitationName, tvSubtitle, tvTitle, 4
                                        )
                                        binding = newBinding
                                        return newBinding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so refreshQrCode and bindTicketDetails cannot keep a destroyed
        // view alive.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Restore the original brightness of the screen
        val layoutParams = activity?.window?.attributes
        // If the saved value was BRIGHTNESS_OVERRIDE_NONE (-1), the window goes back to following
        // the system brightness.
        layoutParams?.screenBrightness = originalBrightness
        // Assigning the attributes back is what makes the window apply the change; only editing
        // the copy has no effect.
        activity?.window?.attributes = layoutParams
    }

    override fun onResume() {
        super.onResume()
        // Get device's original brightness and over write it when the screen enters the foreground
        val layoutParams = activity?.window?.attributes
        // With no activity or window attached, 1F is remembered as the value to restore.
        originalBrightness = layoutParams?.screenBrightness ?: 1F
        layoutParams?.screenBrightness = 1F
        activity?.window?.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, or no ticket under "order_ticket", nothing is bound and no server
        // time is requested.
        arguments?.let { args ->
            val ticketEntity = if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("order_ticket", OrderTicketEntity::class.java)
            } else {
                args.getParcelable<Parcelable>("order_ticket") as? OrderTicketEntity
            }
            ticketEntity?.let {
                bindTicketDetails(it)
                // The observer is tied to viewLifecycleOwner so it stops with the view, and it is
                // registered before the request starts.
                viewModel.updateState.observe(viewLifecycleOwner, ServerTimeObserver(this, it))
                viewModel.loadServerTimeAsync()
            }
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
