package app.tickets

import app.belnonia.holders.BaseBottomSheetActivity

/** Closes the screen's loading dialog, under the name the send-tickets observer calls. */
fun BaseBottomSheetActivity.hide_loading() = dismissLoadingDialog()
