/*
 * Applies a ConversationEntity to the ConversationActivity's conversation list, with the behavior
 * chosen by kind. Kind 0 inserts an unknown conversation at the top, or updates the entry with the
 * same id. Any other kind only updates, and does nothing unless a ConversationAdapter is set.
 */
package app.chat

import android.os.Handler
import android.os.Looper
import app.remote.DispatchRunnable
import app.ui.adapters.ConversationAdapter
import app.ui.adapters.TextPlaceholderAdapter
import com.dalvinor.nornevio.data.entities.ConversationEntity
import com.dalvinor.nornevio.ui.chat.ConversationActivity

class ConversationEntityHandler(private val kind: Int, private val activity: ConversationActivity) {
  fun handleEntity(entity:ConversationEntity) {
    when (kind) {
      0 -> {
        val adapter = activity.binding.mList.adapter
        // If there is no adapter, or only the placeholder, the entity goes to DispatchRunnable
        // after 1000 ms on this thread's Looper, which must exist or the !! throws.
        if (adapter!= null&&adapter !is TextPlaceholderAdapter) {
          (adapter as? ConversationAdapter)?.apply {
            val exists = conversations.any { (it as ConversationEntity).id == entity.id }
            if (!exists) {
              conversations.add(0, entity)
              notifyItemInserted(0)
            }else{
              updateConversation(entity)
            }
          }
        } else {
          // list not ready yet: retry later
          Handler(Looper.myLooper()!!).postDelayed(DispatchRunnable(11, activity, entity), 1000)
        }
      }
      else ->
        (activity.binding.mList.adapter as? ConversationAdapter)?.apply { updateConversation(entity) }
    }
  }
}
