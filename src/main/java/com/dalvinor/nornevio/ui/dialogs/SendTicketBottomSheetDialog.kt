/*
 * Shows a bottom sheet that lists tickets passed in as JSON and offers two actions. onCreateView
 * inflates the layout and binds six required children into an ItemViewBinding, throwing with the
 * resource name of the first one not found. onViewCreated depends on that binding. It parses the
 * "tickets" argument with Gson into a map, shows the map through SentTicketsAdapter2 in the
 * binding's RecyclerView, and wires click listeners onto two of the views. onDestroyView drops the
 * binding, so the binding is usable only between onCreateView and onDestroyView.
 */
package com.dalvinor.nornevio.ui.dialogs

import app.ui.adapters.ActionClickListener
import app.ui.adapters.SentTicketsAdapter2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.b_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.dalvinor.nornevio.R
import sheets.SendTicketsListener
import app.ui.sheets.ShortOrderTicketMapType
import viewbinding.ItemViewBinding

class SendTicketBottomSheetDialog : BottomSheetDialogFragment(){
    companion object{
        const val initialValue : Int = 0
    }

    var sendCallback : SendTicketsListener? = null
    var binding : ItemViewBinding? = null

    /**
     * Parsed ticket map, set in onViewCreated from the "tickets" argument; null before that.
     */
    var tickets : Map<*, *>? = null

    override fun onCreateView(
        inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?
    ) : View {
        val view = inflater.inflate(R.layout.dialog_send_tickets, container, false)
        // Id of the child currently looked up, reported when it is missing
        var missingId = R.id.btnNegative
        // Each id is stored in missingId before its own lookup, so the thrown message names the
        // first child missing rather than the last one tried.
        val btnNegative = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnNegative)
        if (btnNegative != null) {
            missingId = R.id.btnPositive
            val btnPositive = ViewBindings.findChildViewById<Button>(view, R.id.btnPositive)
            if (btnPositive != null) {
                missingId = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (recyclerView != null) {
                    missingId = R.id.tilEmail
                    val tilEmail = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilEmail)
                    if (tilEmail != null) {
                        missingId = R.id.tvMessage
                        val tvMessage = ViewBindings.findChildViewById<TextView>(view, R.id.tvMessage)
                        if (tvMessage != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                            if (tvTitle != null) {
                                // The root must be a NestedScrollView; the binding takes the six
                                // children in the same order they were found.
                                val root = view as NestedScrollView
                                binding = ItemViewBinding(root, btnNegative, btnPositive, recyclerView, tilEmail,
                                    tvMessage, tvTitle)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding the destroyed view hierarchy while
        // the fragment itself lives on.
        binding = null
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The type object carries the full generic map type to Gson, which a raw Map class could
        // not carry.
        val type = ShortOrderTicketMapType().type
        // Gson returns null for a null string, so a dialog created without a "tickets" argument
        // throws at the !! on ticketMap below.
        tickets = Gson().fromJson<Map<*, *>>(arguments?.getString("tickets"), type)


        val currentBinding = binding!!
        val ticketMap = tickets!!
        // The adapter is kept in a local so the same instance is both set on the list and handed
        // to the listener on extraView.
        val adapter = SentTicketsAdapter2(ticketMap)
        (currentBinding.containerView as RecyclerView).adapter = adapter

        (currentBinding.extraView as View).setOnClickListener(ActionClickListener(currentBinding, this, adapter, 13))
        // contentView's listener receives only the fragment, unlike the extraView listener above,
        // which also receives the binding and the adapter.
        currentBinding.contentView.setOnClickListener(b_2(this, 12))
    }

}
