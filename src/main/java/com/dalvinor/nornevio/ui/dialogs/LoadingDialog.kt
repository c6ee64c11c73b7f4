/*
 * Non-cancelable modal dialog built by DialogBuilder. It is marked non-cancelable at construction
 * and also ignores touches outside it; callers may set onCancelListener.
 */
package com.dalvinor.nornevio.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.belnonia.holders.DialogBuilder

class LoadingDialog : DialogFragment() {

    init {
        // Set in init, so the flag is in place before the fragment creates its dialog.
        isCancelable = false
    }

    @JvmField var onCancelListener: DialogInterface.OnCancelListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return DialogBuilder(this, context)
            .show().apply {
                setCanceledOnTouchOutside(false)
            }
    }
}
