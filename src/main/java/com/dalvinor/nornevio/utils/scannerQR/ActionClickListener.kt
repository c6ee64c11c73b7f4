package com.dalvinor.nornevio.utils.scannerQR

import com.google.mlkit.vision.barcode.common.Barcode

/**
 * The check-in scanner's source of codes: each code read goes to the callback as a [Barcode] until
 * the source is stopped or the callback is removed.
 */
class ActionClickListener {

    private var callback: ((Any?) -> Any)? = null
    var stopped = false
        private set

    fun setCallback(callback: ((Any?) -> Any)?) {
        this.callback = callback
    }

    /** Hands one code read to the callback; a stopped source reads nothing. */
    fun deliver(code: String) {
        if (!stopped) callback?.invoke(Barcode(code))
    }

    fun stop() {
        stopped = true
    }
}
