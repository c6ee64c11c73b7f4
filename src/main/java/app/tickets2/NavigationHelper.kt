package app.tickets2

import android.content.Context
import android.content.Intent
import app.ui.widgets.SelectionType
import com.dalvinor.nornevio.ui.purchases.selectUser.SelectUserActivity
import java.io.Serializable

/** Intents for the user picker used when tickets are sent. */
object NavigationHelper {

    /** The select-user screen with the given selection and send types, and the event when sellers are picked. */
    @JvmStatic
    fun newIntent(context: Context, selectionType: SelectionType?, sendType: Serializable?, eventId: String?): Intent =
        Intent(context, SelectUserActivity::class.java)
            .putExtra(SelectUserActivity.ARG_SELECTION_TYPE, selectionType)
            .putExtra(SelectUserActivity.ARG_SEND_TYPE, sendType)
            .putExtra(SelectUserActivity.ARG_EVENT_ID, eventId)
}
