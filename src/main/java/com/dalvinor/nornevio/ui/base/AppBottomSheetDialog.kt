/*
 * Shows a bottom sheet that opens fully expanded, with an optional title, message, warning image
 * and two buttons. Callers either set the public fields and listeners before showing it, or use
 * the companion show. That method puts the texts in arguments, which onViewCreated reads back into
 * the fields. Listeners never go into arguments and live only on the instance. bindText hides
 * views whose text is null and attaches click listeners to the rest.
 */
package com.dalvinor.nornevio.ui.base

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import viewbinding.DialogAppBinding

class AppBottomSheetDialog : BottomSheetDialogFragment() {

    private var binding : DialogAppBinding? = null

    var title : String? = null
    var message : String? = null
    var showWarningImage : Boolean = false
    var positiveText : String? = null
    var negativeText : String? = null
    /**
     * Kept only on this instance, not in arguments, so a sheet that the FragmentManager recreates
     * starts with these listeners null.
     */
    @JvmField var positiveListener : View.OnClickListener? = null
    @JvmField var negativeListener : View.OnClickListener? = null

    companion object {
        val DEFAULT_VALUE = 0

        /**
         * Shows a sheet with [title] (and [message]); [listener] is the positive button's. The same
         * sheet AlertSheetBuilder builds, without the warning image.
         */
        fun show(
            fragmentManager: FragmentManager,
            title: String?,
            message: String? = null,
            positiveText: String? = null,
            negativeText: String? = null,
            listener: View.OnClickListener? = null
        ): AppBottomSheetDialog = AppBottomSheetDialog().apply {
            // show_warning_image is always false here, so a sheet opened this way never shows
            // ivPlaceholder.
            arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putBoolean("show_warning_image", false)
                putString("positive_text", positiveText)
                putString("negative_text", negativeText)
            }
            // Only the positive listener can be passed in. negativeListener stays null, so a
            // negative button shown from here gets a null click listener.
            positiveListener = listener
            // Shown with a null tag and returned already showing. For example, show(fm, "Title")
            // gives a title-only sheet with both buttons hidden.
            show(fragmentManager, null)
        }
        /**
         * Null text hides the view and leaves its listener as it was. Any string shows the view
         * and replaces its listener; a null listener clears it.
         */
        fun bindText(view : TextView, str: String?, listener: View.OnClickListener?) {
            if (str == null) {
                view.visibility = View.GONE
            } else {
                view.text = str
                view.visibility = View.VISIBLE
                view.setOnClickListener(listener)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme);
        // Opens fully expanded rather than at the collapsed peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED;
        return dialog;
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogAppBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When arguments exist, every field is overwritten; missing keys become null, or false for
        // the image flag.
        if (arguments != null) {
            with(requireArguments()) {
                title = getString("title")
                message = getString("message")
                showWarningImage = getBoolean("show_warning_image")
                positiveText = getString("positive_text")
                negativeText = getString("negative_text")
            }
        }

        with(binding!!) {
            bindText(tvTitle, title, null)
            bindText(tvMessage, message, null)
            ivPlaceholder.also {
                it.visibility = if (showWarningImage) View.VISIBLE else View.GONE
            }

            btnPositive.also {
                bindText(it, positiveText, positiveListener)
            }

            btnNegative.also {
                bindText(it, negativeText, negativeListener)
            }
        }


    }


}
