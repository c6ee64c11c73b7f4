package com.dalvinor.nornevio.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.belnonia.holders.DatePickerPresenter
import app.belnonia.holders.DialogBuilder
import viewbinding.SocialLinksBinding

/**
 * Holds the picker settings, but onCreateDialog only hands this fragment and the context to
 * DialogBuilder.
 */
class AppDatePickerBottomSheetDialog : BottomSheetDialogFragment() {

    var title : String? = null
    var positiveText : String? = null
    var negativeText : String? = null
    var minDate: Long? = null
    var maxDate: Long? = null
    var selectedDate: Long? = null
    var dateFormat: String? = null

    @JvmField var cancelListener: DialogInterface.OnCancelListener? = null
    var presenter: DatePickerPresenter? = null
    var binding : SocialLinksBinding? = null

    companion object {
        val DEFAULT_VALUE = 0
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = DialogBuilder(this, requireContext()).show()
        // Taps outside the sheet do not close it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
