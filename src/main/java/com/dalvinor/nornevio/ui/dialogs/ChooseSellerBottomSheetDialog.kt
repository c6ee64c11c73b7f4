/*
 * Shows a searchable list of sellers in a bottom sheet. onCreateDialog opens the sheet expanded
 * and skips its collapsed state. onViewCreated decodes the seller list and the current seller id
 * from the arguments, and turns the placeholder into a plain empty-state message. It then shows
 * the list and attaches a SellerSearchListener that holds this dialog, the seller id and the full
 * list. showSellers switches between the placeholder and the list and builds a new adapter on each
 * call. That adapter captures the current onSellerSelected, so the callback must be assigned
 * before showSellers runs.
 */
package com.dalvinor.nornevio.ui.dialogs

import app.ui.adapters.MixedItemAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import app.ui.sheets.SellerSearchListener
import app.ui.sheets.ShortUserListType
import app.util.hide
import viewbinding.MultiItemBinding
import viewbinding.PlaceholderBinding

class ChooseSellerBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and never cleared here; showSellers uses !!, so it may only be called
     * once the view has been created.
     */
    private var binding: MultiItemBinding? = null

    var onSellerSelected: (ShortUserEntity) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast below requires the superclass to return a BottomSheetDialog, otherwise it
        // throws ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState)
        with(dialog as BottomSheetDialog) {
            // With collapsing skipped, dragging the sheet down hides it instead of stopping at the
            // peek height.
            behavior.skipCollapsed = true
            // 3 is the expanded state
            behavior.setState(3)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_choose_seller, container, false)
        val placeholderView = ViewBindings.findChildViewById<View>(view, R.id.partialPlaceholder)
            ?: throw missingView(view, R.id.partialPlaceholder)
        val partialPlaceholder = PlaceholderBinding.bind(placeholderView)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            ?: throw missingView(view, R.id.recyclerView)
        val searchView = ViewBindings.findChildViewById<SearchView>(view, R.id.searchView)
            ?: throw missingView(view, R.id.searchView)
        // The layout's root must be a LinearLayout, or this cast throws.
        binding = MultiItemBinding(view as LinearLayout, partialPlaceholder, recyclerView, searchView)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        val seller = args?.getString(ARG_SELLER_ID)

        // Passed to fromJson as the target type, so elements decode as ShortUserEntity rather than
        // as generic maps.
        val token = ShortUserListType().type
        val json = args?.getString(ARG_SELLERS)
        // The sellers argument must be present: with no JSON, Gson returns null and passing it to
        // showSellers' non-null parameter throws.
        val sellers = Gson().fromJson<List<ShortUserEntity>>(json, token)

        with(binding!!) {
            // This placeholder only ever shows the empty-list text, so its retry button and
            // progress bar are hidden once, here.
            with(firstView as PlaceholderBinding) {
                retryButton.hide()
                loadingBar.hide()
                placeholderTitle.setText(R.string.empty_sections_home)
            }
            showSellers(seller, sellers)

            (secondView as SearchView).setOnQueryTextListener(
                SellerSearchListener(this@ChooseSellerBottomSheetDialog, seller, sellers)
            )
        }
    }

    /**
     * Visibility follows the list: an empty list shows the placeholder and hides the recycler, and
     * a non-empty one does the reverse. The adapter is replaced on every call and takes the
     * onSellerSelected value current at that moment.
     */
    fun showSellers(seller: String?, artists: List<ShortUserEntity>) {
        with(binding!!) {
            (firstView as PlaceholderBinding).root.visibility =
                if (artists.isEmpty()) View.VISIBLE else View.GONE
            (thirdView as RecyclerView).visibility = if (artists.isNotEmpty()) View.VISIBLE else View.GONE
            (thirdView as RecyclerView).adapter = MixedItemAdapter(artists, seller, onSellerSelected)
        }
    }

    // Same failure a generated view binding reports for a missing required view
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    companion object {
        private const val ARG_SELLERS = "sellers"
        private const val ARG_SELLER_ID = "seller_id"
    }
}
