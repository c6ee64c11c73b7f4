/*
 * Handles a dialog result, chosen by index. Index 0 reads the result as a report reason string and
 * launches fetchResource with it. Any other index reads the result as a Boolean and opens the
 * block dialog, whose negative button runs BlockUserAction with index 1.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.chat.ChatActivity
import com.dalvinor.nornevio.ui.dialogs.BlockDialog
import kotlinx.coroutines.launch

internal class ReportBlockCallback(
    private val activity: ChatActivity,
    private val userId: String,
    private val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        if (this.index == 0) {
            val reason = p1 as String
            val viewModel = activity.viewModel
            viewModel.userData.postValue(Resource.Loading<Any>())
            viewModel.viewModelScope.launch {
                fetchResource(viewModel, userId, reason)
            }
            return
        }
        p1 as Boolean
        BlockDialog().apply {
            onNegativeClick = BlockUserAction(this@ReportBlockCallback.activity, userId, 1)
        }.show(activity.supportFragmentManager, null)
    }

}
