package app.nornevio.main

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnreadSyncCoroutine(private val context: Context, private val viewModel: EventViewModel) {
    suspend fun run() { withContext(Dispatchers.IO) { viewModel.fbConversation.initCallbackUnreadConversations(HomeListConsumer(viewModel, context, 1)) } }
}
