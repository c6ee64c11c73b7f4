/*
 * Loads one label by id through a repository built on the shared network service, then reports
 * back to the detail activity. A success shows the label; any other result opens a bottom sheet
 * with a single confirm button.
 */
package app.labeldetail

import android.os.Bundle

import app.repository.LabelRepository
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.labelDetail.LabelDetailActivity

class LabelLoader (
  private val labelId: String,
  private val activity: LabelDetailActivity
) {
  suspend fun load() {
    val service = NornevioNetwork.nornevio
    val repository = LabelRepository(service)
    val result = repository.getLabelById(labelId)
    // Dismissed before branching, so the loading dialog closes on both outcomes.
    activity.dismissLoadingDialog()
    if (result is Resource.Success) {
      activity.showLabel(result.data!!)
    } else {
      val dialog = AppBottomSheetDialog()
      dialog.arguments = Bundle().apply {
        putString("title", result.errorType!!.toMessage(activity))
        // No message body and no negative button are set.
        putString("message", null)
        putBoolean("show_warning_image", false)
        putString("positive_text", activity.getString(R.string.confirm))
        putString("negative_text", null)
      }
      dialog.positiveListener = LabelDetailClickListener(activity, 1)
      dialog.show(activity.supportFragmentManager, null)
      activity.bottomSheet = dialog
    }
  }
}
