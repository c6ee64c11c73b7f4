package com.dalvinor.nornevio.ui.main.more.velviDor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import app.belnonia.holders.BaseBottomSheetActivity
import com.dalvinor.nornevio.R

/**
 * The admin tickets screen (VelviDorFragment) on its own, as a seller reaches it from a
 * notification about tickets sent to them; the fragment lists the seller's events to pick from.
 */
class VelviDorActivity : BaseBottomSheetActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.social_fragment_container }
        setContentView(container)
        // After a re-creation the fragment manager brings the fragment back by itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, VelviDorFragment())
                .commit()
        }
    }

    companion object {
        const val EXTRA_EVENT_ID = "event_id"

        /** The admin tickets screen, opened for the event [eventId]. */
        @JvmStatic
        fun newIntent(context: Context, eventId: String?): Intent =
            Intent(context, VelviDorActivity::class.java).putExtra(EXTRA_EVENT_ID, eventId)
    }
}
