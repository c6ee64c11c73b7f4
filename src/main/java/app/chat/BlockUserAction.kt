/*
 * Runs one of two chat menu actions, chosen by index. Index 0 opens the report dialog, which is
 * wired to ReportBlockCallback; any other index starts blocking the user.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.chat.ChatActivity
import com.dalvinor.nornevio.ui.dialogs.ReportDialog
import kotlinx.coroutines.launch

internal class BlockUserAction(
    private val activity: ChatActivity,
    private val userId: String,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        if (this.index == 0) {
            ReportDialog().apply {
                callback = ReportBlockCallback(this@BlockUserAction.activity, userId, 0)
            }.show(activity.supportFragmentManager, null)
            return
        }
        val viewModel = activity.viewModel
        // Loading is posted before the launch, so statusData observers see progress while
        // BlockUserCoroutine runs in viewModelScope.
        viewModel.statusData.postValue(Resource.Loading<Any>())
        viewModel.viewModelScope.launch {
            BlockUserCoroutine(viewModel, userId).invoke()
        }
    }
}
