/*
 * Turns a dialog callback value into an action for one user. The action is either a report
 * request, whose pending and final states both land in followResult, or a block dialog, or a
 * direct blockUser call.
 */
package app.artistdetail

import androidx.lifecycle.viewModelScope
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.artistDetail.ArtistDetailActivity
import com.dalvinor.nornevio.ui.dialogs.BlockDialog
import kotlinx.coroutines.launch

// kind 0 receives the chosen report reason, any other kind receives whether the block dialog should be shown
class BlockReasonHandler(
    private val activity: ArtistDetailActivity,
    private val userId: String,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val reason = value as String
                val viewModel = activity.getViewModel()
                // Loading is posted before the launch, so observers see the pending state before
                // the IO result can arrive.
                viewModel.followResult.postValue(Resource.Loading<Any>())
                viewModel.viewModelScope.launch(block = ReportUserCoroutine(viewModel, userId, reason))
            }
            else -> {
                if (value as Boolean) {
                    val blockDialog = BlockDialog()
                    // Declining in the block dialog runs ReportDialogAction kind 1 for the same
                    // user.
                    blockDialog.onNegativeClick = ReportDialogAction(activity, userId, 1)
                    blockDialog.show(activity.supportFragmentManager, null)
                } else {
                    activity.getViewModel().blockUser(userId)
                }
            }
        }
    }
}
