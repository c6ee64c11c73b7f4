package app.detail

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentManager
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.dialogs.ReportDialog

/**
 * The menu of a comment (event or news detail): Delete runs [delete], which removes the user's own
 * comment; Report opens the report sheet and hands the reason picked there to [report].
 */
class CommentMenuListener(
    private val fragmentManager: FragmentManager,
    private val delete: () -> Unit,
    private val report: (String) -> Unit
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete -> delete()
            R.id.menu_report -> ReportDialog().apply {
                callback = { reason -> report(reason) }
            }.show(fragmentManager, null)
            else -> return false
        }
        return true
    }
}
