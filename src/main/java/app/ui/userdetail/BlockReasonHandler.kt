package app.ui.userdetail

import androidx.lifecycle.viewModelScope
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.dialogs.BlockDialog
import kotlinx.coroutines.launch

// mode 0 receives the chosen report reason; any other mode receives the block flag
class BlockReasonHandler(
    private val mode: Int, private val fragment: BaseUserProfileActivity, private val userId: String
) : (Any?) -> Unit {

    override fun invoke(hey: Any?) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if mode 0 receives anything but a String.
                val reason = hey as String

                // Loading is posted before the launch, so observers show progress before the
                // request starts.
                fragment.getViewModel().reportLiveData.postValue(Resource.Loading<Any>())
                fragment.getViewModel().viewModelScope.launch {
                    fragment.getViewModel().LoadProfileAction(userId, reason)
                }
            }

            else -> {
                hey as Boolean

                // true opens BlockDialog, whose cancel runs ReportActionHandler in mode 1. false
                // calls blockUser directly.
                if (hey) {
                    BlockDialog().also { dialog ->
                        dialog.onCancelClickListener = ReportActionHandler(1, fragment, userId)
                    }.show(fragment.supportFragmentManager, null)
                } else {
                    fragment.getViewModel().blockUser(userId)
                }
            }
        }
    }
}
