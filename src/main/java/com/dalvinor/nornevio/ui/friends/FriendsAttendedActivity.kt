/*
 * Shows one list of friends who attended an event, identified by the event_id extra. Both result
 * observers are registered first, and then the key is checked. Without a key an Unknown error is
 * posted. Otherwise Loading is posted and fetchFriendsAttended runs in the view model's scope to
 * fill friendsResult, and a success there builds the list.
 */
package com.dalvinor.nornevio.ui.friends

import app.ui.adapters.UserListAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.belnonia.holders.BaseBottomSheetActivity
import com.google.android.material.appbar.MaterialToolbar
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.local.AppPreferences
import app.friends.FriendsViewModel
import app.friends.ProfileLaunchFunction
import app.ui.adapters.CallbackDispatcher
import app.friends.fetchFriendsAttended
import kotlinx.coroutines.launch
import viewbinding.ScreenBinding

class FriendsAttendedActivity : BaseBottomSheetActivity() {

    val viewModel: FriendsViewModel by viewModels()
    var binding: ScreenBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(
            ScreenBinding.bindPlaceholder(
                layoutInflater.inflate(
                    R.layout.activity_rv_with_placeholder, null, false
                )
            ).also { binding = it }.root
        )
        (binding!!.placeholderView as MaterialToolbar).setNavigationOnClickListener {
            finish()
        }

        viewModel.resultLiveData.observe(this) {
            when (it) {
                is Resource.Loading<*> -> Unit
                is Resource.Success<*> -> toastLong(getString(R.string.operation_successful))
                is Resource.Error<*> -> onError(it.errorType)
            }
        }
        viewModel.friendsResult.observe(this) {
            when (it) {
                is Resource.Loading<*> -> Unit
                is Resource.Success<*> -> {
                    // Each success sets a fresh layout manager and adapter, so a second delivery
                    // replaces the list rather than appending to it, and null data becomes an
                    // empty list. A stored user is required here, since a null from getUser throws
                    // at the !!.
                    val recyclerView = binding!!.thirdView as RecyclerView
                    recyclerView.layoutManager =
                        LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    recyclerView.adapter = UserListAdapter(
                        ArrayList((it.data as List<*>?).orEmpty()), false,
                        AppPreferences.getUser(this)!!.id,
                        ProfileLaunchFunction(this, 0),
                        CallbackDispatcher(this, 8)
                    )
                }
                is Resource.Error<*> -> onError(it.errorType)
            }
        }

        // The extra overrides the view model's key only when it is present; otherwise a key
        // already in the view model is kept.
        intent.getStringExtra("event_id")?.let {
            viewModel.sessionKey = it
        }
        val sessionKey = viewModel.sessionKey
        val friendsResult = viewModel.friendsResult
        // The error goes through friendsResult, so the observer above hands ErrorType.Unknown to
        // onError.
        if (sessionKey == null) {
            friendsResult.postValue(Resource.Error<Any>(ErrorType.Unknown))
        } else {
            friendsResult.postValue(Resource.Loading<Any>())
            // Launched in viewModelScope, the fetch is tied to the view model's lifetime rather
            // than to this activity's.
            viewModel.viewModelScope.launch {
                viewModel.fetchFriendsAttended()
            }
        }
    }

    companion object {
        const val INITIAL_CODE = 0
    }
}
