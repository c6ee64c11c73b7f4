/*
 * Presents a bottom sheet with two ticket-sending choices, and a tap on either one only invokes
 * its matching callback. Closing the sheet and any follow-up are left to whatever assigns the
 * callbacks. Both callbacks default to no-ops and are @JvmField, so Java code can set them as
 * plain fields.
 */
package com.dalvinor.nornevio.ui.purchases.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import viewbinding.DialogSendTicketsToWithBinding

class SendToDialog: BottomSheetDialogFragment() {

    @JvmField var onBombersSelected: () -> Unit = {}
    @JvmField var onEmailSelected: () -> Unit = {}

    /**
     * Holds the view only between onCreateView and onDestroyView.
     */
    private var binding: DialogSendTicketsToWithBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        val binding = DialogSendTicketsToWithBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onCreateView having assigned the binding before this runs.
        this.binding!!.let {

            it.tvSendToBombers.setOnClickListener {
                onBombersSelected()
            }
            it.tvSendToEmail.setOnClickListener {
                onEmailSelected()
            }
        }
    }
}
