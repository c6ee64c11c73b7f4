/*
 * Turns Resource updates into feedback on the profile activity. Loading shows the loading dialog,
 * Success and Error dismiss it, and Error shows the message built from its error type. Both modes
 * handle Loading and Error alike and differ only on Success: mode 0 shows the reported string, and
 * any other mode reloads through the view model.
 */
package app.ui.userdetail

import androidx.lifecycle.Observer
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import app.util.ViewUtils

class ResourceObserver(
    private val mode: Int, private val fragment: BaseUserProfileActivity
) : Observer<Resource<*>> {

    override fun onChanged(resource: Resource<*>) {
        handleResource(resource!!)
    }

    // mode 0 observes report results; any other mode observes block and unblock results
    private fun handleResource(resource: Resource<*>) {
        when (mode) {
            0 -> {
                // Any Resource subtype other than these three falls through with no action.
                when (resource) {
                    is Resource.Loading -> {
                        fragment.showLoading(null)
                    }
                    is Resource.Success -> {
                        fragment.dismissLoadingDialog()
                        // The text comes from string resources, so it follows the app's locale.
                        val message = fragment.getString(R.string.reported)
                        ViewUtils.showMessage(fragment, message)
                    }
                    is Resource.Error -> {
                        fragment.dismissLoadingDialog()
                        // Throws if an Error arrives without an error type.
                        ViewUtils.showMessage(
                            fragment, resource.errorType!!.toMessage(fragment)
                        )
                    }
                }
            }

            else -> {
                when (resource) {
                    is Resource.Loading -> {
                        fragment.showLoading(null)
                    }
                    is Resource.Success -> {
                        fragment.dismissLoadingDialog()
                        // Unlike mode 0, Success shows no message and loads the profile again
                        // instead.
                        fragment.getViewModel().loadData()
                    }
                    is Resource.Error -> {
                        fragment.dismissLoadingDialog()
                        // Same handling as mode 0, so both kinds of request report failures
                        // identically.
                        ViewUtils.showMessage(
                            fragment, resource.errorType!!.toMessage(fragment)
                        )
                    }
                }
            }
        }
    }
}
