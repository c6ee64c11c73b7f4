/*
 * Opens a tabbed list of friends for whichever of four intent keys is present, or shows a blocking
 * error sheet when none is. The keys are copied into the shared FriendsViewModel, whose
 * resultLiveData is watched for a toast or an error. The first key found picks which
 * FriendsPagerAdapter fills the pager and its tabs.
 */
package com.dalvinor.nornevio.ui.friends

import android.os.Bundle
import androidx.activity.viewModels
import app.belnonia.holders.BaseBottomSheetActivity
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import app.friends.FriendsClickListener
import app.friends.FriendsPagerAdapter
import app.friends.FriendsViewModel
import app.friends.TitledFragmentAdapter
import app.util.attachTabs
import viewbinding.TabPagerBinding

class FriendsActivity : BaseBottomSheetActivity() {
    val viewModel: FriendsViewModel by viewModels()
    private val binding by lazy { TabPagerBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener(FriendsClickListener(this, 0))

        val sessionKey = intent?.getStringExtra("event_id")
        val likesKey = intent?.getStringExtra("new_id")
        val attendKey = intent?.getStringExtra("picture_id")
        val fallbackKey = intent?.getStringExtra("artist_id")
        // With no key there is nothing to load, so the dialog is shown and onCreate returns before
        // any observer, view model key or tab is set up.
        if (sessionKey == null && likesKey == null && attendKey == null && fallbackKey == null) {
            val title = getString(R.string.error_default_message)
            val onConfirm = FriendsClickListener(this, 1)
            val confirmText = getString(R.string.confirm)
            val dialog = AppBottomSheetDialog()
            dialog.arguments = Bundle().apply {
                putString("title", title)
                putString("message", null)
                putBoolean("show_warning_image", true)
                putString("positive_text", confirmText)
                putString("negative_text", null)
            }
            dialog.positiveListener = onConfirm
            dialog.negativeListener = null
            // Not cancelable, so the sheet can only be left through its confirm button and the
            // onConfirm listener.
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, null)
            bottomSheet = dialog
            return
        }

        // Only present extras are written, so a missing extra does not clear a key the view model
        // already holds.
        if (sessionKey != null) viewModel.sessionKey = sessionKey
        if (likesKey != null) viewModel.likesKey = likesKey
        if (attendKey != null) viewModel.attendKey = attendKey
        if (fallbackKey != null) viewModel.fallbackKey = fallbackKey

        viewModel.resultLiveData.observe(this) {
            when (it) {
                is Resource.Loading<*> -> Unit
                is Resource.Success<*> -> toastLong(getString(R.string.operation_successful))
                is Resource.Error<*> -> onError(it.errorType)
            }
        }

        // Tabs
        val tabs = binding.tabs
        val pager = binding.pager
        tabs.attachTabs(pager)
        // The pager type picks which lists are shown as tabs
        val adapter: TitledFragmentAdapter = when {
            intent?.getStringExtra("event_id") != null -> FriendsPagerAdapter(this, 1)
            intent?.getStringExtra("new_id") != null || intent?.getStringExtra("artist_id") != null -> {
                FriendsPagerAdapter(this, 0)
            }
            else -> FriendsPagerAdapter(this, 2)
        }

        // One tab is added per adapter title, and only the first is selected when added.
        adapter.titles.forEachIndexed { index, title ->
            val tab = binding.tabs.newTab()
            tab.text = title
            binding.tabs.addTab(tab, index == 0)
        }
        binding.pager.adapter = adapter
    }

    companion object {
        const val INITIAL_CODE = 0
    }
}
