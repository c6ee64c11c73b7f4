package com.dalvinor.nornevio.ui.friends

import android.content.Context
import android.widget.Toast
import com.dalvinor.nornevio.data.ErrorType

/** Shows [message] in a long toast: the outcome of a follow or unfollow on the friends screens. */
fun Context.toastLong(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/** Tells what went wrong in a long toast; an error without a type reads as a generic one. */
fun Context.onError(errorType: ErrorType?) {
    toastLong((errorType ?: ErrorType.Generic).toMessage(this))
}
