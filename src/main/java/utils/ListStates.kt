package utils

import androidx.recyclerview.widget.RecyclerView
import app.ui.widgets.PlaceholderController
import com.dalvinor.nornevio.data.Resource

/**
 * Shows the state of [resource], the load of this list's items, in [stateView]: progress, the
 * error, or [emptyMessage] when a successful load brought no items. Returns true when there are
 * items to show, which the caller then binds.
 */
fun RecyclerView.contentAvailableOrShowState(
    resource: Any?,
    stateView: PlaceholderController?,
    emptyMessage: String?,
): Boolean {
    when (resource) {
        is Resource.Loading<*> -> stateView?.setLoading(true)
        is Resource.Error<*> -> stateView?.showMessage(resource.errorType?.toMessage(context))
        is Resource.Success<*> -> {
            val items = resource.data
            val empty = items == null || (items is Collection<*> && items.isEmpty())
            if (empty) {
                stateView?.showMessage(emptyMessage)
            } else {
                stateView?.setLoading(false)
                return true
            }
        }
    }
    return false
}
