/*
 * Shows a confirmation sheet whose root NestedScrollView and two buttons are wrapped in an
 * ItemBinding when the view is created. onViewCreated gives the binding's two buttons
 * BlockDialogClickListeners that carry this dialog and the indexes 0 and 1. onNegativeClick is a
 * public hook that starts as a no-op. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.dalvinor.nornevio.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.dalvinor.nornevio.R
import app.ui.sheets.BlockDialogClickListener
import viewbinding.ItemBinding

/**
 * Confirmation sheet with two buttons; the caller supplies onNegativeClick, which the confirm
 * button runs.
 */
class BlockDialog : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated runs inside that window,
     * so its !! holds.
     */
    private var binding: ItemBinding? = null

    @JvmField var onNegativeClick: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_block, container, false)
        val btnNegative = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnNegative)
            ?: throw missingView(view, R.id.btnNegative)
        val btnPositive = ViewBindings.findChildViewById<Button>(view, R.id.btnPositive)
            ?: throw missingView(view, R.id.btnPositive)
        // The layout's root must be a NestedScrollView, or this cast throws.
        val root = view as NestedScrollView
        binding = ItemBinding(root, btnNegative, btnPositive, 1)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment holds none after its view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners hold the fragment rather than the binding, so they reach the caller's
        // hooks through this dialog.
        with(binding!!) {
            (btnGallery as MaterialButton).setOnClickListener(
                BlockDialogClickListener(this@BlockDialog, 0)
            )
            (btnCamera as Button).setOnClickListener(
                BlockDialogClickListener(this@BlockDialog, 1)
            )
        }
    }

    // Same failure a generated view binding reports for a missing required view
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
}
