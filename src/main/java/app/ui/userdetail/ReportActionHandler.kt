package app.ui.userdetail

import androidx.lifecycle.viewModelScope
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.dialogs.ReportDialog
import kotlinx.coroutines.launch

// mode 0 opens the report dialog; any other mode runs the confirmed block
class ReportActionHandler(
    private val mode: Int,
    private val fragment: BaseUserProfileActivity,
    private val userId: String
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // The dialog's cancel callback hands the chosen reason to BlockReasonHandler in
                // mode 0.
                ReportDialog().also { dialog ->
                    dialog.onCancelClickListener = BlockReasonHandler(0, fragment, userId)
                }.show(fragment.supportFragmentManager, null)
            }

            else -> {

                // Loading is posted before the launch, so the observer shows progress before the
                // request begins.
                fragment.getViewModel().blockUserLiveData.postValue(Resource.Loading<Any>())
                fragment.getViewModel().viewModelScope.launch {
                    UnblockUserLauncher(fragment.getViewModel(), userId)
                }
            }
        }
    }
}
