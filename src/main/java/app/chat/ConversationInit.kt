/*
 * Builds one of two objects for ConversationActivity, depending on kind. Kind 0 inflates the view
 * binding. Any other kind gets ChatViewModel, observes its messagesData with ActivityObserver code
 * 3, and returns the view model.
 */
package app.chat

import androidx.lifecycle.ViewModelProvider
import app.databinding.ConversationActivityBinding
import app.observers.ActivityObserver
import com.dalvinor.nornevio.ui.chat.ConversationActivity

class ConversationInit(private val kind: Int, private val activity: ConversationActivity) {
  operator fun invoke(): Any =
    when (kind) {
      0 ->
        ConversationActivityBinding.inflate(activity.layoutInflater)
      else -> {
        val vm = ViewModelProvider(activity).get(ChatViewModel::class.java)
        vm.messagesData.observe(activity, ActivityObserver(activity, 3))

        vm
      }
    }
}
