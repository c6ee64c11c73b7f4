/*
 * Handles a no-argument click for one user, chosen by kind. Kind 0 shows a ReportDialog whose
 * callback passes the chosen reason to BlockReasonHandler kind 0. Kind 1 posts Loading to
 * chatResult and launches loadResourceCoroutine, and any other kind defers to
 * ViewUtils.showUserActions.
 */
package app.artistdetail


import androidx.lifecycle.viewModelScope
import app.util.ViewUtils
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.artistDetail.ArtistDetailActivity
import com.dalvinor.nornevio.ui.dialogs.ReportDialog
import kotlinx.coroutines.launch

// kind 0 opens the report dialog, kind 1 blocks the user, any other kind shows the user actions
class ReportDialogAction(
    private val activity: ArtistDetailActivity,
    private val userId: String,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val reportDialog = ReportDialog()
                reportDialog.callback = BlockReasonHandler(activity, userId, 0)
                reportDialog.show(activity.supportFragmentManager, null)
            }
            1 -> {
                val viewModel = activity.getViewModel()
                viewModel.chatResult.postValue(Resource.Loading<Any>())
                // The job belongs to the view model scope, not the activity, so it runs for as
                // long as the view model lives.
                viewModel.viewModelScope.launch { loadResourceCoroutine(viewModel, userId) }
            }
            else -> {
                ViewUtils.showUserActions(activity, userId)
            }
        }
    }
}
