/*
 * Builds one part of the chat screen, chosen by index. Index 0 inflates and returns the view
 * binding. Any other index gets the activity-scoped ChatViewModel, subscribes a ChatObserver to
 * each of its seven LiveData streams and returns the view model. Callers get Any back and must
 * cast it to the type their index produces.
 */
package app.chat

import androidx.lifecycle.ViewModelProvider
import com.dalvinor.nornevio.ui.chat.ChatActivity
import viewbinding.ChatActivityBinding

internal class ChatScreenInitializer(
    private val activity: ChatActivity,
    private val index: Int
) : Function0<Any> {
    override fun invoke(): Any {
        if (index == 0) {
            val root = ChatActivityBinding.inflate(activity.layoutInflater)
            return root
        }
        // Each observer gets its own index from 0 to 6 and is bound to the activity's lifecycle.
        val viewModel1 = ViewModelProvider(activity).get(ChatViewModel::class.java)
        viewModel1.contactData.observe(
            activity,
            ChatObserver(activity, 0)
        )
        viewModel1.sendStatus.observe(
            activity,
            ChatObserver(activity, 1)
        )
        viewModel1.deleteStatus.observe(
            activity,
            ChatObserver(activity, 2)
        )
        viewModel1.conversationData.observe(
            activity,
            ChatObserver(activity, 3)
        )
        viewModel1.userData.observe(
            activity,
            ChatObserver(activity, 4)
        )
        viewModel1.statusData.observe(
            activity,
            ChatObserver(activity, 5)
        )
        viewModel1.blockStatus.observe(
            activity,
            ChatObserver(activity, 6)
        )
        return viewModel1
    }
}
