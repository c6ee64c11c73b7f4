package app.nornevio.callbacks

import app.chat.ConversationListViewModel
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource

/**
 * A one-argument callback of several screens, told apart by kind; target is what it acts on.
 * Kind 8: the user's chats could not be read (the argument is the error text), so the new-chat
 * screen's user list (ConversationListViewModel.conversationsData) gets an error.
 */
class SwitchCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            8 -> (target as ConversationListViewModel).conversationsData.postValue(Resource.Error<Any>(ErrorType.Unknown))
        }
    }
}
