/*
 * Shows a fully expanded bottom sheet with a group of radio options and a confirm button, and
 * hands the label of the chosen option to callback. onCreateDialog makes the sheet open expanded
 * and skip its collapsed state. onCreateView checks each required child and keeps them in a
 * StatsBinding, and onViewCreated wires the confirm button. The callback runs only when an option
 * is checked, but every confirm tap closes the sheet.
 */
package com.dalvinor.nornevio.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalvinor.nornevio.R
import viewbinding.StatsBinding

class ReportDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is valid only while the view exists;
     * onViewCreated reads it with !!.
     */
    private var binding: StatsBinding? = null
    /**
     * Receives the checked option's label as a String; the default ignores it.
     */
    var callback: (String) -> Any? = { }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The result must be a BottomSheetDialog, or the cast on the next line throws
        // ClassCastException. After that cast, dialog is smart-cast, so behavior is reached below
        // without casting again.
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior.skipCollapsed = true
        // Together with skipCollapsed, this opens the sheet at full height, and dragging it down
        // hides it instead of stopping at the collapsed height.
        dialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_report, container, false)
        // Each required child is looked up in turn; the first missing one is reported
        var id = R.id.btnPositive
        val btnPositive = ViewBindings.findChildViewById<Button>(view, R.id.btnPositive)
        if (btnPositive != null) {
            id = R.id.radioGroup
            val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.radioGroup)
            if (radioGroup != null) {
                id = R.id.rbOption1
                // rbOption1 is only checked for presence and is not kept in the binding. The
                // confirm handler can still pick it, because it finds the checked option by id
                // through findViewById.
                if (ViewBindings.findChildViewById<RadioButton>(view, R.id.rbOption1) != null) {
                    id = R.id.rbOption10
                    val rbOption10 = ViewBindings.findChildViewById<RadioButton>(view, R.id.rbOption10)
                    if (rbOption10 != null) {
                        id = R.id.rbOption2
                        val rbOption2 = ViewBindings.findChildViewById<RadioButton>(view, R.id.rbOption2)
                        if (rbOption2 != null) {
                            id = R.id.rbOption3
                            val rbOption3 = ViewBindings.findChildViewById<RadioButton>(view, R.id.rbOption3)
                            if (rbOption3 != null) {
                                id = R.id.rbOption4
                                val rbOption4 = ViewBindings.findChildViewById<RadioButton>(view, R.id.rbOption4)
                                if (rbOption4 != null) {
                                    id = R.id.rbOption5
                                    val rbOption5 = ViewBindings.findChildViewById<RadioButton>(view, R.id.rbOption5)
                                    if (rbOption5 != null) {
                                        id = R.id.rbOption6
                                        val rbOption6 = ViewBindings.findChildViewById<RadioButton>(view, R.id.rbOption6)
                                        if (rbOption6 != null) {
                                            id = R.id.rbOption7
                                            val rbOption7 = ViewBindings.findChildViewById<RadioButton>(view, R.id.rbOption7)
                                            if (rbOption7 != null) {
                                                id = R.id.rbOption8
                                                val rbOption8 = ViewBindings.findChildViewById<RadioButton>(view, R.id.rbOption8)
                                                if (rbOption8 != null) {
                                                    id = R.id.rbOption9
                                                    val rbOption9 = ViewBindings.findChildViewById<RadioButton>(view, R.id.rbOption9)
                                                    if (rbOption9 != null) {
                                                        // The root must be a NestedScrollView, or this cast
                                                        // throws ClassCastException.
                                                        val root = view as NestedScrollView
                                                        binding = StatsBinding(
                                                            root, btnPositive, radioGroup,
                                                            rbOption10, rbOption2, rbOption3, rbOption4, rbOption5,
                                                            rbOption6, rbOption7, rbOption8, rbOption9
                                                        )
                                                        return root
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
        // With rbOption7 missing, for example, id holds R.id.rbOption7 here, so the exception
        // names that view even though the options before it were found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // checkedRadioButtonId is -1 when no option is checked, and findViewById(-1) returns null,
        // which lets the ?.let in the listener skip callback.
        val binding = binding!!
        (binding.btnPositive as Button).setOnClickListener {
            // The checked option's text is the reason handed to callback; with none checked the
            // sheet just closes.
            view.findViewById<RadioButton>(binding.radioGroup.checkedRadioButtonId)?.let { callback(it.text.toString()) }
            // dismiss runs after callback, so the host handles the reason before the sheet closes.
            dismiss()
        }
    }

}
