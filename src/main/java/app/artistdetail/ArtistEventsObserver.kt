/*
 * Reacts to Resource updates on the artist events screen by driving the fragment's placeholder,
 * list adapter and bottom-sheet dialog. One class serves three streams chosen by kind. Each branch
 * reads the current adapter from the fragment's binding, so the list stream must install an
 * ArtistEventsAdapter before attend or delete updates can change rows. Until then, those branches
 * return early.
 */
package app.artistdetail

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.nornevio.callbacks.MultiActionCallback
import app.util.ViewUtils
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ArtistEventEntity
import com.dalvinor.nornevio.data.entities.EventEntity
import app.ui.adapters.EventsAdapter as ArtistEventsAdapter
import app.ui.adapters.BindingLambda
import app.ui.adapters.CallbackDispatcher
import app.ui.adapters.EventIdMatcher
import com.dalvinor.nornevio.ui.artistDetail.ArtistEventsFragment
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import proto.RecyclerViewSetup

// kind 0 handles attend updates, 1 the event list, any other value event deletion.
class ArtistEventsObserver(
    val fragment: ArtistEventsFragment,
    val kind: Int
) : Observer<Resource<*>> {

    fun handleResource(resource: Resource<*>) {
        when (kind) {
            0 -> {
                // The attend stream shows no progress, so only non-loading results reach the row.
                if (resource is Resource.Loading<*>) {
                    return
                }

                val binding = fragment.binding!!
                // A missing adapter, or one of another type, means the list isn't built yet, so
                // the update is dropped.
                val adapter = binding.recycler.adapter as? ArtistEventsAdapter ?: return
                // Error is treated like Success here: whatever entity the resource carries is
                // copied into the row, so a payload with a reverted flag restores the row too.
                val data = resource.data!! as EventEntity
                // EventIdMatcher kind 0 finds the row matching data, and -1 means the event isn't
                // in the list.
                val index = ViewUtils.findIndex(adapter.li, EventIdMatcher(data, 0))

                if (index > -1) {
                    (adapter.li[index] as? EventEntity)?.attend = data.attend
                    adapter.notifyItemChanged(index)
                }
            }
            1 -> {
                if (resource is Resource.Loading<*>) {
                    fragment.placeholderController?.setLoading(true)
                    return
                }

                if (resource is Resource.Success<*>) {
                    val data = resource.data!! as List<EventEntity>

                    // An empty list shows the empty-events message and returns before the recycler
                    // is touched, so an adapter built from an earlier list keeps its old rows.
                    if (data.isEmpty()) {
                        fragment.placeholderController?.showMessage(
                            fragment.requireContext().getString(R.string.empty_recent_events),
                            null
                        )
                        return
                    }

                    fragment.placeholderController?.setLoading(false)
                    val binding = fragment.binding!!
                    val recycler = binding.recycler

                    // The first non-empty Success builds the list with equal top and bottom
                    // padding of size_small_3, and clipToPadding off lets rows scroll through that
                    // padding.
                    if (recycler.adapter == null) {
                        val spacing = fragment.requireContext().resources.getDimensionPixelOffset(R.dimen.size_small_3)
                        recycler.setPadding(
                            recycler.paddingLeft,
                            spacing,
                            recycler.paddingRight,
                            spacing
                        )
                        recycler.clipToPadding = false
                        recycler.layoutManager = LinearLayoutManager(fragment.context)
                        RecyclerViewSetup.setup(
                            recycler,
                            R.dimen.margin_app_small,
                            R.dimen.size_small_0
                        )
                        // The adapter gets a mutable copy of data, so the delete branch can
                        // removeAt on it. It also gets open callbacks of kinds 0 and 1, a delete
                        // handler only when currentUser.id equals artistId, and dispatcher kind 5.
                        // The delete handler is chosen once, here.
                        recycler.adapter = ArtistEventsAdapter(
                            ArrayList(data),
                            EventOpenCallback(fragment, 0),
                            if (
                                fragment.viewModel.currentUser.id == fragment.viewModel.artistId
                            ) {
                                DeleteEventDialogFunction(fragment)
                            } else {
                                null
                            },
                            EventOpenCallback(fragment, 1),
                            CallbackDispatcher(fragment, 5)
                        )
                    } else {
                        // Later lists replace the adapter's items wholesale and redraw every row
                        // rather than diffing.
                        val adapter = recycler.adapter as ArtistEventsAdapter
                        adapter.li = ArrayList(data)
                        adapter.notifyDataSetChanged()
                    }

                    return
                }

                // The error text comes from errorType, with BindingLambda kind 3 passed as the
                // message's action, unlike the empty case, which passes null.
                if (resource is Resource.Error<*>) {
                    fragment.placeholderController?.showMessage(
                        resource.errorType!!.toMessage(fragment.requireContext()),
                        BindingLambda(fragment, 3)
                    )
                }
            }
            else -> {
                if (resource is Resource.Loading<*>) {
                    fragment.placeholderController?.setLoading(true)
                    return
                }

                if (resource is Resource.Success<*>) {
                    fragment.placeholderController?.setLoading(false)
                    val binding = fragment.binding!!
                    val adapter = binding.recycler.adapter as? ArtistEventsAdapter ?: return
                    val data = resource.data!!
                    // Finds the first row for which MultiActionCallback kind 1, built on the
                    // deleted entity, answers true. If no row matches, the list stays unchanged.
                    val index = ViewUtils.findIndex(
                        adapter.li,
                        { item: Any -> MultiActionCallback(data as ArtistEventEntity, 1)(item) == true }
                    )

                    if (index > -1) {
                        adapter.li.removeAt(index)
                        adapter.notifyItemRemoved(index)
                    }

                    return
                }

                // A failed deletion clears the spinner and shows a single-button sheet titled with
                // the error text.
                if (resource is Resource.Error<*>) {
                    fragment.placeholderController?.setLoading(false)
                    val context = fragment.requireContext()
                    val type = resource.errorType!!
                    val message = type.toMessage(fragment.requireContext())
                    val onOk = View.OnClickListener { fragment.bottomSheetDialog?.dismiss() }
                    val okText = context.getString(R.string.ok_)
                    val childFragmentManager = fragment.childFragmentManager
                    val dialog = AppBottomSheetDialog()
                    // The null message and negative text leave the sheet with only the OK action,
                    // and the warning image is off.
                    val bundle = bundleOf("title" to message, "message" to null)
                    bundle.putBoolean("show_warning_image", false)
                    bundle.putString("positive_text", okText)
                    bundle.putString("negative_text", null)
                    dialog.arguments = bundle
                    dialog.positiveListener = onOk
                    dialog.negativeListener = null
                    dialog.isCancelable = true
                    dialog.show(childFragmentManager, null)
                    // The sheet is saved after show. The OK listener reads this field only when
                    // clicked, so it finds and dismisses this sheet.
                    fragment.bottomSheetDialog = dialog
                }
            }
        }
    }

    /**
     * Every observed value, whatever its state, goes through handleResource.
     */
    override fun onChanged(value: Resource<*>) {
        handleResource(value)
    }
}
