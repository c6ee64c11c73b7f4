/*
 * Lists the user's chats and opens the chosen one in ChatActivity. onCreate wires the back,
 * new-chat and search controls, posts Loading to messagesData and requests all conversations once.
 * handleConversations, also reached through publish, turns each Resource into the progress bar, a
 * placeholder or a fresh ConversationAdapter built by showConversations. That adapter's click
 * starts ChatActivity with both the chat id and the contact id. onDestroy cancels the view model's
 * jobs.
 */
package com.dalvinor.nornevio.ui.chat

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ChatViewModel
import app.chat.ConversationCallback
import app.chat.ConversationClickListener
import app.chat.ConversationInit
import app.chat.DeleteConversationLambda
import app.chat.SearchQueryListener
import app.databinding.ConversationActivityBinding
import app.ui.adapters.ConversationAdapter
import app.ui.adapters.TextPlaceholderAdapter
import app.util.ViewUtils
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ConversationEntity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The user's chats, newest first, with a search over the contacts' names, a button to start a
 * new chat, and a swipe to delete one. The list comes from the chats store through
 * ChatViewModel.messagesData (see ConversationInit).
 */
class ConversationActivity : AppCompatActivity() {

    /**
     * Built on first use, which is setContentView in onCreate; ConversationInit's result is cast,
     * so a different type fails with a ClassCastException.
     */
    val binding: ConversationActivityBinding by lazy { ConversationInit(0, this).invoke() as ConversationActivityBinding }

    val viewModel: ChatViewModel by lazy { ConversationInit(1, this).invoke() as ChatViewModel }

    /** The delete confirmation showing, if any. */
    @JvmField
    var bottomSheet: BottomSheetDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.mList.layoutManager = LinearLayoutManager(this)
        binding.btnBack.setOnClickListener(ConversationClickListener(this, 0))
        binding.btnNew.setOnClickListener(ConversationClickListener(this, 1))
        binding.searchView.setOnQueryTextListener(SearchQueryListener(this, 0))
        // Loading is posted before the request so that handleConversations shows the progress bar
        // while the fetch runs.
        viewModel.messagesData.postValue(Resource.Loading(null))
        // Requested only here, so each new activity instance fetches again and no later refresh is
        // made.
        viewModel.firebaseConversation.getAllConversations(ConversationCallback(6, viewModel), ConversationCallback(1, viewModel))
    }

    override fun onDestroy() {
        // Stops the view model's running work before the activity is torn down.
        viewModel.cancelJobs()
        super.onDestroy()
    }

    /** Shows the given chats; a click opens one, a long press asks to delete it. */
    fun showConversations(conversations: ArrayList<ConversationEntity>) {
        // Each call builds a new adapter, dropping the old one and its listeners.
        val adapter = ConversationAdapter(conversations)
        // With both extras set, ChatActivity's contactId is not null, so it loads the contact and
        // messages at once, and showConversation does not load them a second time.
        adapter.clickListener = { conversation: ConversationEntity ->
            startActivity(
                Intent(this, ChatActivity::class.java)
                    .putExtra(ChatActivity.EXTRA_CHAT_ID, conversation.id)
                    .putExtra(ChatActivity.EXTRA_CONTACT_ID, conversation.getContactId(this))
            )
        }
        adapter.longClickListener = DeleteConversationLambda(0, this, adapter)
        binding.mList.adapter = adapter
    }

    companion object {
        @JvmField
        val `$stable`: Int = 0

        @JvmField
        val DEFAULT_CODE: Int = 0

        @JvmField
        val DEFAULT_VALUE: Int = 0

        @JvmField
        val defaultMode: Int = 0

        /** Loading shows the progress; a list of chats is shown, none shows the placeholder. */
        @JvmStatic
        fun handleConversations(activity: ConversationActivity, resource: Resource<*>) {
            with(activity.binding) {
                when (resource) {
                    is Resource.Loading -> ViewUtils.show(mProgress)
                    is Resource.Success -> {
                        // The progress bar is hidden for both a success and an error; on an error
                        // the previous adapter stays.
                        ViewUtils.hide(mProgress)
                        // The cast is unchecked: elements of another type fail only when the
                        // adapter reads them.
                        @Suppress("UNCHECKED_CAST")
                        val data = resource.data as List<ConversationEntity>?
                        if (data.isNullOrEmpty()) {
                            // Null or empty data, for example a Success holding an empty list,
                            // replaces the list with a single placeholder row.
                            mList.adapter = TextPlaceholderAdapter(activity.getString(R.string.empty_chats), R.drawable.placeholder_chat, false, 0)
                        } else {
                            // Copied into an ArrayList so the adapter gets its own list, apart
                            // from the resource's data.
                            activity.showConversations(ArrayList(data))
                        }
                    }
                    is Resource.Error -> ViewUtils.hide(mProgress)
                }
            }
        }

        @JvmStatic
        fun publish(activity: ConversationActivity, resource: Resource<*>) = handleConversations(activity, resource)
    }
}
