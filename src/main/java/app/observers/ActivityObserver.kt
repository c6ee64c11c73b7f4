package app.observers

import androidx.lifecycle.Observer
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.chat.ConversationActivity

/**
 * Observer of several screens' LiveData, told apart by kind. Kind 3 is the chats list: each state
 * of the user's chats (a Resource) is shown by ConversationActivity.
 */
class ActivityObserver(private val activity: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> ConversationActivity.handleConversations(activity as ConversationActivity, value as Resource<*>)
        }
    }
}
