/*
 * Observes Resource values for the favourite-sellers fragment and sends each one to one of two
 * branches, chosen by the mode fixed at construction. Mode 0 expects the payload to be the whole
 * seller list. It toggles the controller's loading state, fills or refreshes the RecyclerView's
 * UserListAdapter, or shows an empty-list or retryable error message. Any other mode expects a
 * single ShortUserEntity and passes it to adapter.updateUser. On error it also opens a
 * bottom-sheet dialog whose retry button receives that entity. Equality and hashing are taken from
 * a bound reference to handleResource.
 */
package app.viewmodel

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.profile.favSellers.FavouriteSellersFragment
import app.nornevio.callbacks.MultiActionCallback
import app.detail.DialogDismissClickListener
import app.ui.adapters.ActionClickListener
import app.ui.adapters.CallbackDispatcher
import app.ui.adapters.UserListAdapter
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Ref

/**
 * The mode is fixed for the observer's lifetime: 0 handles a list of sellers, and any other value
 * handles one changed user.
 */
class SellersObserver(
    private val fragment: FavouriteSellersFragment,
    private val mode: Int
) : Observer<Resource<*>>, FunctionAdapter {

    fun handleResource(resource: Resource<*>) {

        // The controller may be null, in which case the loading and message calls below do
        // nothing.
        val controller = fragment.controller

        when (mode) {
            0 -> {
                when (resource) {
                    is Resource.Loading -> {
                        controller?.setLoading(true)
                    }
                    is Resource.Success -> {
                        // Throws if a Success carries null data; the cast is unchecked, so wrong
                        // element types only fail when an element is read.
                        val users = resource.data!! as List<ShortUserEntity>
                        if (users.isNotEmpty()) {
                            controller?.setLoading(false)

                            setData(users)
                        } else {
                            // An empty list shows a message with no retry action and leaves the
                            // loading state as it was.
                            controller?.showMessage(fragment.getString(R.string.empty_fav_sellers), null)
                        }
                    }
                    is Resource.Error -> {
                        // Requires a non-null errorType; the message's action reruns
                        // fragment.loadData() through LoadSellersAction.
                        controller?.showMessage(resource.errorType!!.toMessage(fragment.requireContext()),
                            LoadSellersAction(fragment))
                    }
                }
            }
            else -> {
                // Loading is ignored in this mode, so the row keeps its current look until a
                // result arrives.
                when (resource) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        // update UI with data
                        val data = resource.data!! as ShortUserEntity
                        val rv = fragment.binding!!.thirdView as RecyclerView
                        val adapter = rv.adapter as UserListAdapter
                        adapter.updateUser(data)
                    }
                    is Resource.Error -> {
                        // show error message
                        val data = resource.data!! as ShortUserEntity

                        // update UI with data
                        val rv = fragment.binding!!.thirdView as RecyclerView
                        val adapter = (rv.adapter as UserListAdapter)
                        adapter.updateUser(data)

                        val error = resource.errorType!!.toMessage(fragment.requireContext())

                        val positiveButton = fragment.getString(R.string.confirm)
                        val negativeButton = fragment.getString(R.string.retry_)
                        val neutralButton = null

                        // The listeners are built before the dialog exists, so they get this
                        // holder; it is filled once show has been called.
                        val dialogRef = Ref.ObjectRef<AppBottomSheetDialog?>()

                        val dialog = AppBottomSheetDialog()
                        // The title holds the error text and there is no body; these bundle keys
                        // are the arguments AppBottomSheetDialog is given.
                        dialog.arguments = androidx.core.os.bundleOf("title" to error, "message" to null).apply {
                            putBoolean("show_warning_image", false)
                            putString("positive_text", positiveButton)
                            putString("negative_text", negativeButton)
                        }
                        dialog.positiveListener = DialogDismissClickListener(8, dialogRef)
                        // The retry listener receives the fragment, the failed user and the dialog
                        // holder.
                        dialog.negativeListener = ActionClickListener(fragment, data, dialogRef, 15)
                        dialog.isCancelable = true
                        dialog.show(fragment.childFragmentManager, null)

                        // The holder is assigned only after show, but listeners read it on a
                        // click, and a click can only come after this line.
                        dialogRef.element = dialog
                    }
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Both branches return the same bound reference, so mode has no effect on equality or hashing.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (mode) {
            0 -> ::handleResource
            else -> ::handleResource
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * Each emitted value is handled synchronously on the observer's thread.
     */
    override fun onChanged(value: Resource<*>) {
        handleResource(value)
    }

    /**
     * On the first call this builds the layout manager and adapter; later calls swap the list and
     * redraw every row.
     */
    private fun setData(users: List<ShortUserEntity>) {

        val rv = fragment.binding!!.thirdView as RecyclerView
        if (rv.adapter == null) {
            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
            // Throws if no user is stored in preferences; the user's id is passed to the adapter.
            val currentUser = AppPreferences.getUser(rv.context)!!

            rv.adapter = UserListAdapter(
                ArrayList(users),
                false,
                currentUser.id,
                MultiActionCallback(20, fragment),
                CallbackDispatcher(fragment, 13)
            )
            return
        }

        val adapter = rv.adapter as UserListAdapter
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        adapter.users = ArrayList(users)
        adapter.notifyDataSetChanged()
    }
}
