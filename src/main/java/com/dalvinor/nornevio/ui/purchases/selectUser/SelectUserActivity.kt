/*
 * Reads the selection and send types from the intent, picks which user list to fetch from the send
 * type, and shows every result through handleUsersResource, which applies the current search query
 * and creates or updates the adapter. The lazy viewModel adds its observer on first access, which
 * comes in loadUsers during onCreate, so fetched results reach the screen. Searching does not
 * fetch again; it reruns handleUsersResource on the view model's last value. Confirming serializes
 * the selection to JSON with Gson as the result.
 */
package com.dalvinor.nornevio.ui.purchases.selectUser

import app.ui.adapters.SelectUserAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.SearchView
import com.google.gson.Gson
import androidx.lifecycle.ViewModelProvider
import app.belnonia.holders.BaseBottomSheetActivity
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import app.dialogs.MessageDialog
import app.observers.loadUsersCallback
import app.observers.selectionUpdateHandler
import app.observers.SelectUserViewModel
import viewbinding.SelectUserBinding
import app.ui.widgets.PlaceholderController
import app.ui.widgets.SelectionType
import app.ui.widgets.SendType

/**
 * Bottom sheet for picking users. Callers pass ARG_SEND_TYPE, ARG_SELECTION_TYPE and, for SELLERS,
 * ARG_EVENT_ID. Confirming returns RESULT_OK with the picked users ("arg_users", JSON): the users
 * for SELLERS and BUYERS, their ids for the sharing types.
 */
class SelectUserActivity : BaseBottomSheetActivity() {
    companion object {
        const val ARG_SEND_TYPE = "arg_send_type"
        const val ARG_SELECTION_TYPE = "arg_selection_type"
        /**
         * Read only in loadUsers, and only for SELLERS.
         */
        const val ARG_EVENT_ID = "arg_event_id"
        /** The zero the user-picker openers read before building the intent. */
        const val defaultValue = 0

        /** eventId is needed only for SELLERS. */
        fun newIntent(context: Context, selectionType: SelectionType, sendType: SendType, eventId: String?): Intent =
            Intent(context, SelectUserActivity::class.java)
                .putExtra(ARG_SELECTION_TYPE, selectionType)
                .putExtra(ARG_SEND_TYPE, sendType)
                .putExtra(ARG_EVENT_ID, eventId)

        /** Shows a users resource on the screen (the select-user search republishes the loaded one). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun handleUsersResource(activity: SelectUserActivity, resource: Resource<*>) =
            activity.handleUsersResource(resource as Resource<List<ShortUserEntity>>)
    }

    /**
     * Inflated on first access, which is setContentView in onCreate.
     */
    val binding by lazy { SelectUserBinding.inflate(layoutInflater) }
    /**
     * The observer is added once, when the model is first created, and is tied to this activity's
     * lifecycle.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[SelectUserViewModel::class.java].also { model ->
            model.usersLiveData.observe(this) { resource -> handleUsersResource(resource) }
        }
    }
    /** Tipo de envío **/
    var sendType: SendType? = null
    /** Tipo de selección **/
    var selectionType: SelectionType? = null
    private var placeholder: PlaceholderController? = null
    /** The message bar of the share limit (selectionUpdateHandler). */
    var loader: MessageDialog? = null
    var userAdapter: SelectUserAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // From API 33 the typed lookup is used; below it the untyped one is cast safely, so a
        // missing or wrong-typed extra gives null.
        selectionType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(ARG_SELECTION_TYPE, SelectionType::class.java)
            else intent.getSerializableExtra(ARG_SELECTION_TYPE) as? SelectionType

        sendType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(ARG_SEND_TYPE, SendType::class.java)
            else intent.getSerializableExtra(ARG_SEND_TYPE) as? SendType

        // Created before loadUsers, so the placeholder exists when the first results are handled.
        placeholder = PlaceholderController(binding.partialPlaceholder, binding.mList)
        loadUsers()

        binding.apply {
            // Any other send type, null included, gets the send_ticket title.
            toolbar.title = when (sendType) {
                SendType.BUYERS -> getString(R.string.select_bombers)
                SendType.SELLERS -> getString(R.string.select_sellers)
                SendType.EVENT -> getString(R.string.share_event)
                SendType.NEWS -> getString(R.string.share_new)
                SendType.RUMOR -> getString(R.string.share_rumor)
                else -> getString(R.string.send_ticket)
            }

            // Only the sharing types relabel the confirm button; the rest keep the layout's text.
            if (sendType == SendType.EVENT || sendType == SendType.NEWS || sendType == SendType.RUMOR) {
                btnPositive.setText(R.string.share)
            }

            toolbar.setNavigationOnClickListener { finish() }
            btnPositive.setOnClickListener {
                // Sending tickets reads the chosen users themselves; sharing, their ids.
                val selected = userAdapter?.selected?.map { it as ShortUserEntity }
                // SELLERS and BUYERS get whole users, say [{id, name…}], while EVENT, NEWS and
                // RUMOR get just [id, …]; with no adapter yet, users is null and Gson writes
                // "null".
                val users = if (sendType == SendType.SELLERS || sendType == SendType.BUYERS) selected else selected?.map { it.id }
                setResult(Activity.RESULT_OK, Intent().putExtra("arg_users", com.google.gson.Gson().toJson(users)))
                finish()
            }
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Nothing is fetched; before any result the value is null and the list stays
                    // as it is.
                    viewModel.usersLiveData.value?.let { resource -> handleUsersResource(resource) }
                    return true
                }
            })
        }

    }

    /**
     * SELLERS without an event id, and the other types with no stored user, fetch nothing. Sharing
     * fetches users for sellers and artists and followers for everyone else; BUYERS and a null
     * type go to fetchUsers.
     */
    fun loadUsers() {
        when (sendType) {
            SendType.SELLERS -> intent.getStringExtra(ARG_EVENT_ID)?.let { eventId -> viewModel.fetchSummary(eventId) }
            SendType.NEWS, SendType.EVENT, SendType.RUMOR -> {
                AppPreferences.getUser(this@SelectUserActivity)?.let { currentUser ->
                    if (currentUser.isSeller || currentUser.isArtist) viewModel.fetchUsers(currentUser.id)
                    else viewModel.fetchFollowers(currentUser.id)
                }
            }
            else -> AppPreferences.getUser(this)?.id?.let { userId -> viewModel.fetchUsers(userId) }
        }
    }

    /** Shows the users [resource] holds, as the view model's observer hands it over. */
    fun showData(resource: Resource<List<ShortUserEntity>>) = handleUsersResource(resource)

    private fun handleUsersResource(resource: Resource<List<ShortUserEntity>>) {
        when (resource) {
            is Resource.Loading -> if (binding.mList.adapter == null) placeholder?.setLoading(true)
            is Resource.Success -> {
                // An empty list shows no_results with loadUsersCallback as the retry instead of
                // the list.
                if (resource.data!!.isNotEmpty()) {
                    var visibleUsers = resource.data
                    val query = binding.searchView.query

                    // A query of "jo" keeps "Jorge" and drops "Ana", in any case; a blank query
                    // shows everyone.
                    if (!query.isNullOrBlank()) {
                        visibleUsers = visibleUsers.filter { user ->
                            user.nameToShow.contains(query, ignoreCase = true)
                        }
                    }

                    // The first non-empty success builds the adapter; later ones only hand it the
                    // new, filtered list.
                    if (userAdapter == null) {
                        // A missing selection type defaults to SINGLE. The handler keeps confirm
                        // enabled only while something is selected, and a share within its limit.
                        userAdapter = SelectUserAdapter(visibleUsers,
                                selectionType ?: SelectionType.SINGLE,
                                selectionUpdateHandler,
                                false
                            )
                        binding.mList.adapter = userAdapter
                    } else {
                        userAdapter?.updateUsers(visibleUsers)
                    }

                    // Hides the spinner once the list is filled.
                    placeholder?.setLoading(false)

                } else placeholder?.showMessage(getString(R.string.no_results), loadUsersCallback)
            }
            is Resource.Error -> placeholder?.showMessage(resource.errorType!!.toMessage(this), loadUsersCallback)
        }
    }
}
