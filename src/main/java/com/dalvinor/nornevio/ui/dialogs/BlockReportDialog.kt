/*
 * Shows a two-row sheet for blocking and reporting. onCreateView wraps the root FrameLayout and
 * both text views in a FrameTextBinding. onViewCreated labels the binding's title as block or
 * unblock, depending on isBlocked, and gives the title and subtitle BlockReportClickListeners with
 * indexes 0 and 1. onReportClick and onBlockClick are public hooks that start as no-ops. The
 * binding is cleared when the view is destroyed.
 */
package com.dalvinor.nornevio.ui.dialogs

import adapters.DialogValueProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalvinor.nornevio.R
import app.ui.sheets.BlockReportClickListener
import viewbinding.FrameTextBinding

class BlockReportDialog : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private var binding: FrameTextBinding? = null

    /**
     * Takes an argument of any type, including null, and starts as a no-op.
     */
    @JvmField var onReportClick: (Any?) -> Unit = {}

    @JvmField var onBlockClick: () -> Unit = {}

    /**
     * Computed once, on its first read in onViewCreated, and cached for this fragment instance. A
     * later change to the blocked status is not reflected until a new dialog is created.
     */
    @JvmField val isBlocked: Lazy<Boolean> = lazy(DialogValueProvider(this, 7))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Each lookup below throws through missingView when its view is absent from the layout.
        val view = inflater.inflate(R.layout.dialog_block_report, container, false)
        val tvBlock = ViewBindings.findChildViewById<TextView>(view, R.id.tvBlock)
            ?: throw missingView(view, R.id.tvBlock)
        val tvReport = ViewBindings.findChildViewById<TextView>(view, R.id.tvReport)
            ?: throw missingView(view, R.id.tvReport)
        binding = FrameTextBinding(view as FrameLayout, tvReport, tvBlock, 0)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after onDestroyView; onViewCreated's !! relies on
        // running before this.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            // true gives the unblock label and false gives the block label.
            val blockText = getString(
                if (isBlocked.value)
                    R.string.unblock
                else
                    R.string.block
            )
            title.text = blockText
            title.setOnClickListener(
                BlockReportClickListener(this@BlockReportDialog, 0)
            )
            subtitle.setOnClickListener(
                BlockReportClickListener(this@BlockReportDialog, 1)
            )
        }
    }

    // Same failure a generated view binding reports for a missing required view
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
}
