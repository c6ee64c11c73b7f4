package com.dalvinor.nornevio.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.dalvinor.nornevio.data.ErrorType

/**
 * A screen's loading state in one view: a progress bar with a message while loading
 * (startLoading), or the message of the last error (setErrorType) with an action button
 * (showError), which runs onAction when pressed. The screen hides the view when its content is
 * ready.
 */
class LoadingInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val progress = ProgressBar(context)
    private val message = TextView(context).apply { gravity = Gravity.CENTER }
    private val action = Button(context)
    private var errorType: ErrorType? = null

    /** Run by the action button shown with an error; none by default. */
    var onAction: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(progress)
        addView(message)
        addView(action)
        action.visibility = View.GONE
        action.setOnClickListener { onAction?.invoke() }
    }

    fun startLoading(text: String?) {
        visibility = View.VISIBLE
        progress.visibility = View.VISIBLE
        message.text = text
        action.visibility = View.GONE
    }

    fun setErrorType(type: ErrorType?) {
        errorType = type
    }

    /** Shows the last error's message (the unknown error's when none was set) and the action. */
    fun showError(actionText: String?) {
        visibility = View.VISIBLE
        progress.visibility = View.GONE
        message.text = (errorType ?: ErrorType.Unknown).toMessage(context)
        action.text = actionText
        action.visibility = View.VISIBLE
    }
}
