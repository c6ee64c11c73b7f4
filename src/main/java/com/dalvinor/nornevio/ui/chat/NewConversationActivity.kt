package com.dalvinor.nornevio.ui.chat

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ConversationListViewModel
import app.chat.ResourceObserver
import app.chat.SearchQueryListener
import app.chat.UserSelectedHandler
import app.search.SearchViewModel
import app.ui.adapters.UserListAdapter
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import viewbinding.NewConversationBinding

/**
 * Picks someone to chat with: the users the signed-in user follows, filtered by the search
 * text, or (from three letters on) the server's search results. A click opens the chat.
 */
class NewConversationActivity : AppCompatActivity() {

    val binding: NewConversationBinding by lazy { NewConversationBinding.inflate(layoutInflater) }

    val viewModel: ConversationListViewModel by lazy { ViewModelProvider(this).get(ConversationListViewModel::class.java) }

    @JvmField
    val searchViewModel: Lazy<SearchViewModel> = lazy { ViewModelProvider(this).get(SearchViewModel::class.java) }

    /** The followed users that match the search text. */
    var filteredUsers: MutableList<ShortUserEntity> = mutableListOf()

    /** The last server search results. */
    var searchResults: MutableList<ShortUserEntity> = mutableListOf()

    fun viewBinding(): NewConversationBinding = binding

    fun viewModel(): ConversationListViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.mList.layoutManager = LinearLayoutManager(this)
        binding.btnBack.setOnClickListener { finish() }
        binding.searchView.setOnQueryTextListener(SearchQueryListener(this, 1))
        @Suppress("UNCHECKED_CAST")
        viewModel.conversationsData.observe(this, ResourceObserver(this, 0) as androidx.lifecycle.Observer<Any?>)
        @Suppress("UNCHECKED_CAST")
        searchViewModel.value.queryResults.observe(this, ResourceObserver(this, 1) as androidx.lifecycle.Observer<Any?>)
        viewModel.loadConversations(this)
    }

    fun showUsers(users: ArrayList<ShortUserEntity>) {
        binding.mList.adapter = UserListAdapter(users, false, AppPreferences.getUser(this)?.id, UserSelectedHandler(this), null)
    }

    /** Back to the followed users that match the search text. */
    fun clearSearch() {
        searchResults = mutableListOf()
        showUsers(ArrayList(filteredUsers))
    }

    /** A search text too short to search: the server results are dropped. */
    fun resetSearch() = clearSearch()

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0

        @JvmField
        val stableValue: Int = 0
    }
}
