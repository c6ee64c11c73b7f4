/*
 * Shows the outcome of one ticket check-in, read from the extras that newIntent puts in. onCreate
 * picks the valid or the invalid title only by whether a CheckinResponse extra is present. It
 * takes the message from the response or from the error extra. The event name is shown either way,
 * and the continue button is handled by CheckInResultClickListener.
 */
package com.dalvinor.nornevio.ui.checkInEvent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import app.belnonia.holders.BaseBottomSheetActivity
import app.checkin.CheckInResultClickListener
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.data.remote.CheckinResponse

/**
 * Result of checking in a ticket: valid (the check-in response, with the ticket holder), or not
 * valid with the reason (a ticket already used, or any other error's message).
 */
class CheckInResultActivity : BaseBottomSheetActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_in_result)
        val response = intent.getParcelableExtra<CheckinResponse>(EXTRA_RESPONSE)
        val event = intent.getParcelableExtra<EventEntity>("event")
        val title = findViewById<TextView>(R.id.tvResultTitle)!!
        val message = findViewById<TextView>(R.id.tvResultMessage)!!
        findViewById<TextView>(R.id.tvEventName)!!.text = event?.name
        // Only the response decides the outcome: if both a response and an error are passed, the
        // valid result is shown and the error is ignored.
        if (response != null) {
            title.setText(R.string.check_in_valid)
            // Uses the ticket holder's display name; a null user or name falls back to the
            // response's detail.
            message.text = response.user?.nameToShow ?: response.detail
        } else {
            title.setText(R.string.check_in_invalid)
            // A missing error extra gives null, which leaves the message empty.
            message.text = intent.getStringExtra(EXTRA_ERROR)
        }
        findViewById<Button>(R.id.btnContinue)!!.setOnClickListener(CheckInResultClickListener(this, 0))
    }

    /**
     * The extra keys are shared by newIntent and onCreate, so renaming one needs both sides
     * changed.
     */
    companion object {
        const val defaultCode = 0
        const val EXTRA_RESPONSE = "checkin_response"
        const val EXTRA_ERROR = "checkin_error"

        /** A successful check-in passes its [response]; a failed one its [errorMessage]. */
        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, response: CheckinResponse? = null, event: EventEntity?, errorMessage: String? = null): Intent =
            Intent(context, CheckInResultActivity::class.java)
                .putExtra(EXTRA_RESPONSE, response)
                .putExtra("event", event)
                .putExtra(EXTRA_ERROR, errorMessage)
    }
}
