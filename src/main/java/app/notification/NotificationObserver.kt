/*
 * Reacts to Resource updates for the notification tab. Type 0 drives the paged list: on success it
 * hides the placeholder spinner and appends the page to the adapter for the tab's mode. An empty
 * first page swaps in a text placeholder, while an empty later page or an error clears
 * hasMorePages. Any other type handles profile lookups: it shows loading, opens the returned
 * user's profile on success, and shows a non-cancelable bottom sheet on error.
 */
package app.notification

import androidx.lifecycle.Observer
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.NotificationEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.notification.NotificationTabFragment
import app.ui.adapters.TextPlaceholderAdapter
import app.util.ViewUtils
import app.util.BundleFactory

/**
 * observerType 0 selects the list path; every other value selects the loading, profile and
 * error-sheet path.
 */
class NotificationObserver(private val fragment: NotificationTabFragment, val observerType: Int) : Observer<Resource<*>>{

    override fun onChanged(value: Resource<*>) {
        handleResource(value )
    }


    private fun handleResource(resource: Resource<*>) {

        when (observerType) {
            0 -> {
                // Loading is ignored on the list path, so the shown items stay as they are.
                when (resource) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        fragment.placeholderHelper?.setLoading(false)
                        // Only the List type is checked at runtime, not its element type; a null
                        // payload is handled like an empty page.
                        @Suppress("UNCHECKED_CAST")
                        val collect = resource.data as List<NotificationEntity>?

                        val tabMode = fragment.arguments?.getString("mode")

                        val isData = !collect.isNullOrEmpty()


                        // An empty first page shows the text placeholder instead of the list. An
                        // empty later page only clears hasMorePages and keeps the shown items.
                        if (!isData && fragment.viewModel.currentPage == 1) {
                            fragment.viewModel.hasMorePages = false
                            // Request mode gets no_request; any other mode, including a missing
                            // argument, gets no_activity.
                            val msgId =  if(fragment.arguments?.getString("mode") == "request")  R.string.no_request else  R.string.no_activity
                            val localAdapter = TextPlaceholderAdapter(fragment.getString(msgId) , R.drawable.img_placeholder_empty, false, 0)
                            // This takes the list adapter off the recycler. A later non-empty page
                            // puts it back in the branch below.
                            fragment.binding.recycler.adapter = localAdapter
                        } else {
                            if (!isData) {
                                fragment.viewModel.hasMorePages = false
                            }
                            // A mode other than general or request appends nothing; only the
                            // hasMorePages change above applies.
                            when (tabMode) {
                                "general" -> {
                                    val adapter = fragment.binding.recycler.adapter
                                    val localAdapter = fragment.pagedList
                                    // The adapter is reattached only when the recycler shows
                                    // something else, such as the empty placeholder. Items already
                                    // held by the adapter stay in it.
                                    if (adapter != localAdapter) {
                                        fragment.binding.recycler.adapter = localAdapter
                                    }

                                    // Pages are appended, never replaced: after two pages of ten
                                    // the adapter holds twenty items. notifyDataSetChanged then
                                    // redraws the whole list.
                                    localAdapter.items.addAll(collect ?: emptyList<NotificationEntity>())
                                    localAdapter.notifyDataSetChanged()
                                }
                                "request" -> {
                                    val adapter = fragment.binding.recycler.adapter
                                    val localAdapter = fragment.contentList
                                    if (adapter != localAdapter) {
                                        fragment.binding.recycler.adapter = localAdapter
                                    }

                                    // The request adapter keeps its items in its callback field,
                                    // which is cast to an ArrayList before adding.
                                    @Suppress("UNCHECKED_CAST")
                                    (localAdapter.callback as ArrayList<NotificationEntity>).addAll(collect ?: emptyList())
                                    localAdapter.notifyDataSetChanged()
                                }

                            }
                        }

                    }
                    is Resource.Error -> {
                        // An error hides the placeholder and clears hasMorePages but leaves existing
                        // items in place.
                        fragment.placeholderHelper?.setLoading(false)
                        fragment.viewModel.hasMorePages = false
                    }

                }


            }
            else -> {

                // Type 1 serves both actionStatusFlow and profileNavigation, so both share this
                // loading, profile-opening and error-sheet handling.
                when (resource) {
                    is Resource.Loading -> {

                        fragment.showLoading(null)
                    }
                    is Resource.Success -> {
                        fragment.dismissLoading()
                        // The payload is cast to ShortUserEntity?; no activity starts without a
                        // context or when profileIntent returns null.
                        fragment.context?.let { ViewUtils.profileIntent(it, resource.data as ShortUserEntity?) }?.let {

                            fragment.startActivity(it)
                        }
                    }
                    is Resource.Error -> {
                        fragment.dismissLoading()
                        val context = fragment.requireContext()
                        // An Error must carry an errorType here, since the !! throws
                        // NullPointerException otherwise.
                        val message = resource.errorType!!.toMessage(fragment.requireContext())
                        val listener = DismissSheetClickListener(fragment, 0)
                        val positiveText = context.getString(R.string.confirm)
                        val childFragmentManager = fragment.childFragmentManager
                        val dialog = AppBottomSheetDialog()
                        // The error text becomes the sheet's title, and the message is left null.
                        val bundle = BundleFactory.bundleOf("title", message, "message", null)
                        bundle.putBoolean("show_warning_image", false)
                        bundle.putString("positive_text", positiveText)
                        // Only the confirm button is offered; the negative text and listener are
                        // null.
                        bundle.putString("negative_text", null)
                        dialog.arguments = bundle
                        dialog.positiveListener = listener
                        dialog.negativeListener = null
                        // With isCancelable false, back presses and taps outside the sheet do not
                        // close it.
                        dialog.isCancelable = false
                        dialog.show(childFragmentManager, null)
                        // Storing the sheet in bottomSheet gives the fragment a handle to the one
                        // currently shown.
                        fragment.bottomSheet = dialog


                    }

                }

            }
        }
    }
}
