package com.bumptech.glide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.airbnb.lottie.LottieAnimationView

/**
 * Under this name the shrinker merged an instance factory (subclasses made with a kind and asked
 * for a new instance through [M]) with the app's view helpers: the Lottie like/attend toggles, the
 * comment field's text and keyboard helpers, and a visibility switch.
 */
abstract class c_2(@JvmField val kind: Int) {

    /** A new instance of the type this factory stands for. */
    abstract fun M(): Any?

    companion object {

        /** Plays the toggle animation forward, to its "on" end. */
        @JvmStatic
        fun W(view: LottieAnimationView) {
            view.speed = Math.abs(view.speed)
            view.playAnimation()
        }

        /** Stops the toggle animation and shows its "off" start. */
        @JvmStatic
        fun Z(view: LottieAnimationView) {
            view.cancelAnimation()
            view.progress = 0f
        }

        /** Shows the toggle in its state without animating: the last frame when [on], else the first. */
        @JvmStatic
        fun F(view: LottieAnimationView, on: Boolean) {
            view.progress = if (on) 1f else 0f
        }

        /** Runs [onEnd] each time the animation of [view] ends. */
        @JvmStatic
        fun J(view: LottieAnimationView, onEnd: () -> Any?) {
            view.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
        }

        /** After each change of [editText], hands the text and the cursor position to [onChange]. */
        @JvmStatic
        fun f(editText: EditText, onChange: (String, Int) -> Any?) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    onChange(s?.toString() ?: "", editText.selectionStart)
                }
            })
        }

        /**
         * Shows the soft keyboard for [editText] when [show] (taking the focus first when
         * [requestFocus]), or hides it and drops the focus.
         */
        @JvmStatic
        fun C(editText: EditText, show: Boolean, requestFocus: Boolean, imm: InputMethodManager) {
            if (show) {
                if (requestFocus) editText.requestFocus()
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            } else {
                editText.clearFocus()
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }

        /** Shows [view] when [visible], else takes it out of the layout. */
        @JvmStatic
        fun g0(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
