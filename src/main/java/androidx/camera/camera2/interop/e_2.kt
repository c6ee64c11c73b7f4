package androidx.camera.camera2.interop

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.tickets.NavigationHelper
import app.ui.widgets.SelectionType
import app.ui.widgets.SendType
import com.dalvinor.nornevio.data.entities.NewsEntity
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity

/**
 * The kind of the shrinker-merged class `e_2` that the app's own code uses (no file of the project
 * held it; its other kinds, e.g. Firestore's garbage collection, are library internals). Kind 20
 * is the news detail's toolbar menu: it opens the user picker to share [first] (the news item), as
 * the news header's share does; the picked users come back to [second]'s activityResultLauncher,
 * which shares the news with them.
 */
class e_2(private val kind: Int, private val first: Any?, private val second: Any?) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean = when (kind) {
        20 -> {
            val news = first as NewsEntity
            val activity = second as NewsDetailActivity
            val sendType = if (news.type == "Rumor") SendType.RUMOR else SendType.NEWS
            activity.activityResultLauncher.launch(
                NavigationHelper.newIntent(activity, SelectionType.MULTIPLE_WITHOUT_ALL, sendType, null)
            )
            true
        }
        else -> throw IllegalArgumentException("e_2 kind $kind is not one of the app's")
    }
}
