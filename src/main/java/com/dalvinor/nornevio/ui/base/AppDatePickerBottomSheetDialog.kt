/*
 * Holds a date picker sheet's settings as public fields: texts, minimum, maximum and selected
 * dates, format, cancel listener and presenter. Its dialog comes from DialogBuilder, which gets
 * this fragment and a context and is shown at once.
 */
package com.dalvinor.nornevio.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.belnonia.holders.DatePickerPresenter
import app.belnonia.holders.DialogBuilder
import viewbinding.SocialLinksBinding

class AppDatePickerBottomSheetDialog : BottomSheetDialogFragment() {

    @JvmField var title : String? = null
    /** Shown under the title when set (the "message" argument); DialogBuilder hides it when null. */
    @JvmField var message: String? = null
    @JvmField var positiveText : String? = null
    @JvmField var negativeText : String? = null
    @JvmField var minDate: Long? = null
    @JvmField var maxDate: Long? = null
    @JvmField var selectedDate: Long? = null
    var dateFormat: String? = null

    @JvmField var cancelListener: DialogInterface.OnCancelListener? = null
    var presenter: DatePickerPresenter? = null
    @JvmField var binding : SocialLinksBinding? = null

    companion object {
        val DEFAULT_VALUE = 0
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = DialogBuilder(this, requireContext()).show()
        // Only outside taps are blocked, since only setCanceledOnTouchOutside is changed here.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
