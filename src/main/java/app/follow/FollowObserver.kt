/*
 * Observes follow-related LiveData for FollowFragment and routes each emitted Resource by receiver
 * code. Code 0 handles a change to a single user's follow state. Success or Error refreshes that
 * user's row in the list adapter, and Error also opens a bottom-sheet dialog that offers confirm
 * or retry. Any other code passes the resource, cast to a collection of users, to
 * FollowFragment.handleFollowsResource.
 */
package app.follow

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.profile.follow.FollowFragment
import app.detail.DialogDismissClickListener
import app.ui.adapters.ActionClickListener
import app.ui.adapters.UserListAdapter
import androidx.core.os.bundleOf
import com.dalvinor.nornevio.data.entities.UserEntity
import kotlin.jvm.internal.Ref

class FollowObserver(private val fragment: FollowFragment, private val receiver: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Every emitted value must be a Resource, or this cast throws ClassCastException.
        val resource = t as Resource<*>
        when (receiver) {
            // Result of a follow/unfollow request
            0 -> {
                // Loading emits change nothing here.
                if (resource !is Resource.Loading) {
                    if (resource is Resource.Success) {
                        val entity = resource.data!! as ShortUserEntity
                        ((fragment.binding!!.recyclerView as RecyclerView).adapter as UserListAdapter).updateUser(entity)
                    } else if (resource is Resource.Error) {
                        // An Error still carries the user, so the row is updated before the dialog
                        // opens. Both data and errorType must be non-null, or the !! operators
                        // throw.
                        val entity = resource.data!! as ShortUserEntity
                        ((fragment.binding!!.recyclerView as RecyclerView).adapter as UserListAdapter).updateUser(entity)
                        // Both listeners get this ref before the dialog exists, and it is filled
                        // only after show, so they can reach the shown dialog later.
                        val dialogRef = Ref.ObjectRef<AppBottomSheetDialog?>()
                        val context = fragment.requireContext()
                        val message = resource.errorType!!.toMessage(fragment.requireContext())
                        val dismissListener = DialogDismissClickListener(9, dialogRef)
                        val positiveText = context.getString(R.string.confirm)
                        val retryListener = ActionClickListener(fragment, entity, dialogRef, 16)
                        val negativeText = context.getString(R.string.retry_)
                        val childFragmentManager = fragment.childFragmentManager
                        val dialog = AppBottomSheetDialog()
                        // The title holds the error message with no body text, and the warning
                        // image is hidden.
                        val bundle = bundleOf("title" to message, "message" to null)
                        bundle.putBoolean("show_warning_image", false)
                        bundle.putString("positive_text", positiveText)
                        bundle.putString("negative_text", negativeText)
                        dialog.arguments = bundle
                        dialog.positiveListener = dismissListener
                        dialog.negativeListener = retryListener
                        dialog.isCancelable = true
                        dialog.show(childFragmentManager, null)
                        dialogRef.element = dialog
                    }
                }
            }
            else -> @Suppress("UNCHECKED_CAST") FollowFragment.handleFollowsResource(fragment, resource as Resource<out Collection<UserEntity>>)
        }
    }

}
