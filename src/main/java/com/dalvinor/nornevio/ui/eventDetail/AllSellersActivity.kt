/*
 * Shows a read-only list of sellers that arrives as JSON in the "sellers" intent extra, under a
 * toolbar whose navigation button closes the screen. onCreate parses the extra with Gson and then
 * takes one of two paths. If the RecyclerView has no adapter yet, it builds a vertical
 * UserListAdapter keyed to the stored user's id. Otherwise it swaps the new list into the existing
 * adapter. The binding is held from onCreate until onDestroy clears it.
 */
package com.dalvinor.nornevio.ui.eventDetail

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nornevio.callbacks.MultiActionCallback
import app.belnonia.holders.BaseBottomSheetActivity
import app.ui.adapters.CallbackDispatcher
import app.ui.adapters.UserListAdapter
import app.viewmodel.UserViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import viewbinding.PlaceholderBinding
import viewbinding.ScreenBinding

class AllSellersActivity : BaseBottomSheetActivity() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    val sellersViewModel: Lazy<UserViewModel> = viewModels<UserViewModel>()

    /**
     * Set in onCreate and cleared in onDestroy, so each binding!! below relies on onCreate having
     * run first.
     */
    private var binding: ScreenBinding? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        binding = ScreenBinding.bindPlaceholder(layoutInflater.inflate(R.layout.activity_rv_with_placeholder, null, false))

        setContentView(binding!!.linearContainer)

        // Placeholder and the content views it stands in for
        val placeholder: PlaceholderBinding = binding!!.secondView as PlaceholderBinding
        val contentViews = arrayListOf<View>(binding!!.thirdView as RecyclerView)

        (binding!!.placeholderView as MaterialToolbar).apply {
            setTitle(R.string.title_tag_official_sellers)
            setNavigationOnClickListener {
                finish()
            }
        }
        // The anonymous TypeToken subclass keeps the element type, so Gson builds ShortUserEntity
        // objects rather than untyped maps.
        val sellerCollectionType = object : TypeToken<List<ShortUserEntity>>() {}.type
        val sellersList: List<ShortUserEntity> = Gson().fromJson(intent?.getStringExtra("sellers"), sellerCollectionType)

        if ((binding!!.thirdView as RecyclerView).adapter == null) {
            val sellers = (binding!!.thirdView as RecyclerView).apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }

            // The list is copied into a new ArrayList for the adapter. If no user is stored, the
            // screen finishes and onCreate returns before any adapter is attached.
            sellers.adapter = UserListAdapter(
                ArrayList(sellersList),
                false,
                AppPreferences.getUser(sellers.context)?.id ?: run { finish(); return },
                MultiActionCallback(this, 10),
                CallbackDispatcher(this, 7),
            )

        } else {
            (binding!!.thirdView as RecyclerView).apply {

                (adapter as UserListAdapter).apply {
                    // The whole list is replaced, so notifyDataSetChanged refreshes every row
                    // rather than diffing items.
                    users = sellersList.toMutableList()
                }.also { adp ->
                    adp.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }



}
