/*
 * Shows a bottom sheet for text input, with a title, a message, an editable field and two buttons.
 * Its texts come from public fields set before show. When arguments are present, onViewCreated
 * overwrites those fields from the argument keys. Each button gets a DialogActionListener that
 * holds the binding and this dialog, with a different number for each button.
 */
package com.dalvinor.nornevio.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.belnonia.holders.DialogActionListener
import viewbinding.DialogAppInputBinding

class AppBottomInputSheetDialog : BottomSheetDialogFragment(){

    private var binding : DialogAppInputBinding? = null

    /**
     * A null text hides its view; content fills the input field.
     */
    var title : String? = null
    var message : String? = null
    var content : String? = null
    var positiveText : String? = null
    var negativeText : String? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Null hides the view with GONE, so it takes no space. Any other string, even an empty one, is
     * shown.
     */
    fun setTextOrHide(view : TextView, str: String?) {
        if (str == null) {
            view.visibility = View.GONE
        } else {
            view.text = str
            view.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogAppInputBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments take priority over fields: a key missing from the bundle reads back as null
        // and hides that view, even if the field had been set.
        if (arguments != null) {
            with(requireArguments()) {
                title = getString("title")
                message = getString("message")
                content = getString("content")
                positiveText = getString("positive_text")
                negativeText = getString("negative_text")
            }
        }

        with(binding!!) {
            setTextOrHide(tvTitle, title)
            setTextOrHide(tvMessage, message)
            // A null content leaves the field empty.
            etInput.setText(content)


            btnPositive.also {
                setTextOrHide(it, positiveText)
                it.setOnClickListener(DialogActionListener(binding!!,this@AppBottomInputSheetDialog, 0))
            }

            btnNegative.also {
                setTextOrHide(it, negativeText)
                it.setOnClickListener(DialogActionListener(binding!!,this@AppBottomInputSheetDialog, 1))
            }
        }


    }


}
