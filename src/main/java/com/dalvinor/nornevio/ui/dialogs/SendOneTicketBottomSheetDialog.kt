/*
 * Shows a fully expanded bottom sheet that sends one ticket to an email address through
 * PurchaseDetailViewModel. The ticket arrives as JSON under the "ticket" argument. onViewCreated
 * decodes it, fills the ticket header and wires the action button to viewModel.sendTicket with the
 * typed email. The result comes back through viewModel.loadingState: success runs callback, and an
 * error is shown on the email field. With the "resend" flag set, the stored email is filled in
 * and, on a fresh view, sent at once.
 */
package com.dalvinor.nornevio.ui.dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bumptech.glide.f_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import app.purchasedetail.PurchaseDetailViewModel
import app.util.ViewUtils.formatDate
import app.util.hide
import viewbinding.PlaceholderBinding
import viewbinding.ScreenBinding
import viewbinding.TextInputFormBinding
import viewbinding.TicketItemBinding
import app.ui.widgets.PlaceholderController

class SendOneTicketBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView. The loadingState observer reads it with
     * ?. because the observer can fire while no view exists.
     */
    @JvmField
    var binding: TextInputFormBinding? = null
    /**
     * Built in onCreateView from the placeholder include and the send-and-success container.
     */
    private var sendController: PlaceholderController? = null
    /**
     * Run when loadingState reports Resource.Success; the default does nothing.
     */
    var callback: () -> Any? = { }

    /** The callback under the name the purchase detail screen sets: run once the ticket is sent. */
    var onTicketSent: () -> Any?
        get() = callback
        set(value) { callback = value }
    /**
     * Scoped to this fragment and created lazily on first access, which happens at the observe
     * call in onViewCreated.
     */
    val viewModel: PurchaseDetailViewModel by viewModels()
    /**
     * Registered while the fragment is being constructed, because registerForActivityResult must
     * be called before the fragment is created; its result handler is empty.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    @JvmField
    var selectedUser: ShortUserEntity? = null
    /**
     * Holds the ticket decoded in onViewCreated; it is null when the "ticket" argument is absent.
     */
    var selectedTicket: OrderTicketEntity? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws ClassCastException unless the dialog is a BottomSheetDialog. The next two
        // lines make it open fully expanded and skip the collapsed state.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.skipCollapsed = true
        dialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_send_ticket, container, false)
        // Each required child is looked up in turn; the first missing one is reported
        var id = R.id.btnCancel
        val btnCancel = ViewBindings.findChildViewById<TextView>(view, R.id.btnCancel)
        if (btnCancel != null) {
            id = R.id.btnContinue
            // btnContinue, containerSend, containerSuccess and tvEmail only need to exist; they
            // are not passed to the binding.
            if (ViewBindings.findChildViewById<Button>(view, R.id.btnContinue) != null) {
                id = R.id.btnPositive
                val btnPositive = ViewBindings.findChildViewById<Button>(view, R.id.btnPositive)
                if (btnPositive != null) {
                    id = R.id.contSendToUser
                    val contSendToUser = ViewBindings.findChildViewById<FrameLayout>(view, R.id.contSendToUser)
                    if (contSendToUser != null) {
                        id = R.id.containerSend
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.containerSend) != null) {
                            id = R.id.containerSendAndSuccess
                            val containerSendAndSuccess =
                                ViewBindings.findChildViewById<FrameLayout>(view, R.id.containerSendAndSuccess)
                            if (containerSendAndSuccess != null) {
                                id = R.id.containerSuccess
                                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.containerSuccess) != null) {
                                    id = R.id.containerTicket
                                    val containerTicketView =
                                        ViewBindings.findChildViewById<View>(view, R.id.containerTicket)
                                    if (containerTicketView != null) {
                                        // The included ticket row gets its own TicketItemBinding,
                                        // which is passed into the outer binding.
                                        val containerTicket = TicketItemBinding.bind(containerTicketView)
                                        id = R.id.containerUser
                                        val containerUserView =
                                            ViewBindings.findChildViewById<View>(view, R.id.containerUser)
                                        if (containerUserView != null) {
                                            val containerUser = ScreenBinding.bind(containerUserView)
                                            id = R.id.containerUserSuccess
                                            val containerUserSuccessView =
                                                ViewBindings.findChildViewById<View>(view, R.id.containerUserSuccess)
                                            if (containerUserSuccessView != null) {
                                                ScreenBinding.bind(containerUserSuccessView)
                                                id = R.id.partialPlaceholder
                                                val partialPlaceholderView =
                                                    ViewBindings.findChildViewById<View>(view, R.id.partialPlaceholder)
                                                if (partialPlaceholderView != null) {
                                                    val partialPlaceholder =
                                                        PlaceholderBinding.bind(partialPlaceholderView)
                                                    id = R.id.tilEmail
                                                    val tilEmail =
                                                        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilEmail)
                                                    if (tilEmail != null) {
                                                        id = R.id.tvEmail
                                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tvEmail) != null) {
                                                            id = R.id.tvOr
                                                            val tvOr = ViewBindings.findChildViewById<TextView>(view, R.id.tvOr)
                                                            if (tvOr != null) {
                                                                binding = TextInputFormBinding(
                                                                    view as FrameLayout, btnCancel, btnPositive,
                                                                    contSendToUser, containerSendAndSuccess,
                                                                    containerTicket, containerUser,
                                                                    partialPlaceholder, tilEmail, tvOr
                                                                )
                                                                // The controller pairs the placeholder include with
                                                                // the send-and-success container. It is rebuilt each
                                                                // time the view is created.
                                                                sendController = PlaceholderController(
                                                                    partialPlaceholder,
                                                                    containerSendAndSuccess
                                                                )
                                                                return binding!!.rootView
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last view looked up. With tilEmail missing, for example, the message ends
        // in its qualified name, com.dalvinor.nornevio:id/tilEmail.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With decor fitting turned off, the sheet's window draws behind the system bars, and
        // system-bar insets are no longer applied to its content automatically.
        dialog?.window?.let { window -> WindowCompat.setDecorFitsSystemWindows(window, false) }
        // The fragment itself, not its view, is the lifecycle owner here. On Error, toMessage
        // turns errorType into text, and a null errorType sets a null error, which clears the
        // field's error. Other states, such as loading, change nothing.
        viewModel.loadingState.observe(this) { result ->
            when (result) {
                is Resource.Success -> callback()
                is Resource.Error -> binding?.tilEmail?.error = result.errorType?.toMessage(requireContext())
                else -> Unit
            }
        }
        val binding = binding!!
        val jsonData = Gson()
        val ticketJson = arguments?.getString("ticket")
        // Gson returns null for a null string. A missing "ticket" argument therefore leaves ticket
        // null, and the ?.let below then skips the header, both listeners and the resend step.
        val ticket = jsonData.fromJson(ticketJson, OrderTicketEntity::class.java)
        selectedTicket = ticket
        ticket?.let {
            // date stays null when the ticket, its event or dateStart is null, and tvDate then
            // shows no text. formatDate receives an input pattern with milliseconds and a zone,
            // and a day-month-year output pattern.
            val date = it.ticket?.event?.dateStart?.let { dateStart ->
                formatDate(dateStart, "yyyy-MM-dd'T'HH:mm:ss.SSSX", "dd-MM-yyyy", true)
            }
            binding.headerBinding.apply {
                f_2.G(ivNft, ticket.ticket?.nftTicket)
                // When the name is null, only the prefix " - " is shown.
                tvTicketName.text = " - ".plus(ticket.ticket?.name ?: "")
                tvDate.text = date

                // The row's send and see-ticket buttons are hidden, so here the row only displays
                // the ticket.
                btnSend.hide()
                btnSeeTicket.hide()
            }

            binding.actionButton.setOnClickListener {
                // email is null when the text field has no EditText. It is passed on unchecked,
                // and any error comes back through loadingState.
                val email = binding.tilEmail.editText?.text?.toString()
                viewModel.sendTicket(ticket, email)
            }

            // Even an empty listener makes container clickable, so it takes taps instead of
            // passing them to the views behind it.
            binding.container.setOnClickListener {

            }

            // When there are no arguments, the sheet does not treat the send as a resend.
            val isResend = arguments?.getBoolean("resend", false) ?: false
            if (isResend) {
                val email = ticket.email
                // this.binding is the same object as the local binding. The field is filled even
                // when the stored email is empty, which leaves the user to type one and press the
                // action button.
                this.binding!!.tilEmail.editText?.setText(email)
                // The send starts automatically only when the stored email is non-empty. A view
                // rebuilt from saved state does not send again.
                if (!email.isNullOrEmpty() && savedInstanceState == null) {
                    // The result is reported the same way as for a manual send, through the
                    // loadingState observer.
                    viewModel.sendTicket(ticket, email)
                }
            }
        }
    }

    companion object {
        /** The zero the result callback reads when it starts. */
        const val DEFAULT_VALUE = 0
    }
}
