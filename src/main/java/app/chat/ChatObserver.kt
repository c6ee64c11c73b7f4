/*
 * Routes each value that LiveData emits to a handler chosen by the constructor's kind code, and
 * that handler updates ChatActivity's views. Code 0 takes the message list Resource, 1 the
 * profile, 2 a page of chat items, 3 the conversation (passed straight to the activity), 4 a
 * report result and 5 a block result, while any other code takes a single message to remove. The
 * list handlers read or replace the RecyclerView adapter on the activity's binding, so the
 * ChatAdapter in place is the state that merges and removals share. Equality and hashing go
 * through getFunctionDelegate, which maps the same kind code to a reference to an activity method.
 */
package app.chat

import androidx.lifecycle.Observer
import app.ui.adapters.ChatAdapter
import app.ui.adapters.TextPlaceholderAdapter
import app.util.hide
import app.util.showMessage
import app.util.show
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.MessageEntity
import com.dalvinor.nornevio.data.entities.UserProfileEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.chat.ChatActivity
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.max

class ChatObserver(private val activity: ChatActivity, private val kind: Int) : Observer<Any>, FunctionAdapter {
  /**
   * While no ChatAdapter is set, for example while the placeholder is shown, the removal is
   * skipped.
   */
  private fun onObserved(entity: MessageEntity) {
    (activity.binding.messagesRv.adapter as? ChatAdapter)?.removeMessage(entity)
  }

  private fun onResource(r: Resource<*>) {
    with(activity.binding) {
      when (r) {
        is Resource.Loading -> {
          mProgress.show()
        }
        is Resource.Success -> {
          mProgress.hide()

          // A non-null payload that is not a collection throws on this cast; a null or empty
          // collection shows the placeholder.
          if ((r.data as Collection<*>?).isNullOrEmpty()) {
            messagesRv.adapter =
              TextPlaceholderAdapter(
                activity.getString(R.string.empty_chats),
                R.drawable.placeholder_chat, false, 0
              )
          } else {
            // The items are copied into a new ArrayList, which onMessages later edits in place.
            messagesRv.adapter = ChatAdapter(ArrayList(r.data as Collection<Any>), DeleteMessageReference(activity, 1))
            // Messages are marked as read only when there are messages to show.
            activity.viewModel.readAll()
          }
          // Scrolls to the last item, which is the newest one.
          messagesRv.scrollToPosition(messagesRv.adapter!!.itemCount - 1)
        }
        is Resource.Error -> {
          mProgress.hide()
        }
      }
    }
  }

  private fun onProfile(r: Resource<*>) {
    // Loading, error and null results leave the profile views unchanged.
    if (r is Resource.Success && r.data != null) {
      val profile = r.data as UserProfileEntity
      with(activity.binding) {
        com.bumptech.glide.f_2.I(ivProfile, profile.profilePicture, R.drawable.bg_placeholder_smile, false, 12)
        tvFullName.text = profile.fullName
        // Each of the three views gets its own listener, told apart by the codes 0, 1 and 2.
        profileLayout.setOnClickListener(ProfileClickListener(activity, profile, 0))
        ivProfile.setOnClickListener(ProfileClickListener(activity, profile, 1))
        tvFullName.setOnClickListener(ProfileClickListener(activity, profile, 2))
      }
    }
  }

  private fun onReport(r: Resource<*>) {
    when (r) {
      is Resource.Loading -> activity.showLoading(null)
      is Resource.Success -> {
        activity.hideLoading()
        activity.showMessage(activity.getString(R.string.reported))
      }
      is Resource.Error -> {
        activity.hideLoading()
        // The error's errorType must be set, or the !! throws here.
        activity.showMessage(r.errorType!!.toMessage(activity))
      }
    }
  }

  private fun onBlock(r: Resource<*>) {
    when (r) {
      is Resource.Loading -> activity.showLoading(null)
      is Resource.Success -> {
        activity.hideLoading()
        activity.showMessage(activity.getString(R.string.blocked))
        // Unlike a successful report, a successful block also leaves the screen.
        activity.closeScreen()
      }
      is Resource.Error -> {
        activity.hideLoading()
        activity.showMessage(r.errorType!!.toMessage(activity))
      }
    }
  }

  /**
   * Merges a page into the shown list. The page must be non-empty and start with its DateItem.
   */
  private fun onMessages(r: List<Any>) {
    val messagesRv = activity.binding.messagesRv
    if ((messagesRv.adapter as? ChatAdapter) != null) {
      (messagesRv.adapter as ChatAdapter).apply {
        var start: Int? = null
        var merged = false
        val lastDate = ((r.first()) as DateItem)
        // Walks the existing items from the end, comparing each date header with the page's
        // date. start holds the last header passed whose date is later than the page's.
        for (p in items.lastIndex downTo 0) {
          if (items[p] is DateItem) {
            val date: DateItem = items[p] as DateItem
            // Example: with items [D1, m, D3, m] and a page headed D2, where D1 < D2 < D3, the
            // loop passes D3 and sets start to 2. D1 is older than D2, so the D3 section is
            // dropped and the page is appended after D1's messages.
            if (lastDate.raw > date.raw) {
              if (start != null)
                for (x in start..items.lastIndex) items.removeLast()
              items.addAll(r)
              // first is the index where the page now begins. When it is 0, the page is the whole
              // list, so the adapter refreshes everything.
              val first = max(0, items.size - r.size)
              if (first == 0) notifyDataSetChanged()
              else notifyItemRangeChanged(first, r.size)
              merged = true
              break
            } else if (lastDate.raw == date.raw) {
              // A page headed by the same date as an existing header replaces that header and all
              // items after it. For example, a page headed D3 turns [D1, m, D3, m] into [D1, m]
              // before the page is appended.
              for (x in p..items.lastIndex) items.removeLast()
              items.addAll(r)
              val first = max(0, items.size - r.size)
              if (first == 0) notifyDataSetChanged()
              else notifyItemRangeChanged(first, r.size)
              merged = true
              break
            }
            start = p
          }
        }
        // no date section of the new page found: replace the whole list
        if (!merged) {
          // This happens when every existing header is later than the page's date, or when the
          // list has no headers.
          items = ArrayList(r)
          notifyDataSetChanged()
        }
      }
      // The list scrolls to the end only while the activity reports itself active.
      if (activity.active) messagesRv.scrollToPosition(messagesRv.adapter!!.itemCount - 1)
    } else {
      // If no ChatAdapter exists yet, the page becomes the list as it is, without any merge.
      messagesRv.adapter = ChatAdapter(ArrayList(r), DeleteMessageReference(activity, 0))
    }

    // A stored user is required; without one the !! throws.
    val loggedUser = AppPreferences.getUser(activity)!!.id
    val newMessage =
      r.findLast { it is MessageEntity }.let { if (it != null) (it as MessageEntity) else null }
    // Messages are marked as read only when the newest message in the page came from someone else.
    // A page with no MessageEntity skips this step.
    if (newMessage != null && newMessage.sender != loggedUser) {
      activity.viewModel.readAll()
    }
  }

  /**
   * Each kind expects one payload type, so a value of another type fails with ClassCastException.
   */
  @Suppress("UNCHECKED_CAST")
  override fun onChanged(r: Any) {
    when (kind) {
      0 -> onResource(r as Resource<*>)
      1 -> onProfile(r as Resource<*>)
      2 -> onMessages(r as List<Any>)
      3 -> activity.showConversation(r as Resource<*>)
      4 -> onReport(r as Resource<*>)
      5 -> onBlock(r as Resource<*>)
      else -> onObserved(r as MessageEntity)
    }
  }

  /**
   * Maps each kind to a reference to the activity method for the same role, built from the
   * method's name and JVM signature. equals and hashCode depend on it.
   */
  override fun getFunctionDelegate(): Function<*> =
    when (kind) {
      0 -> FunctionReferenceImpl(1, activity, ChatActivity::class.java, "showData",
        "showData(Lcom/dalvinor/nornevio/data/Resource;)V", 0)
      1 -> FunctionReferenceImpl(1, activity, ChatActivity::class.java, "showProfile",
        "showProfile(Lcom/dalvinor/nornevio/data/Resource;)V", 0)
      2 -> FunctionReferenceImpl(1, activity, ChatActivity::class.java, "onNewMessages",
        "onNewMessages(Ljava/util/List;)V", 0)
      3 -> FunctionReferenceImpl(1, activity, ChatActivity::class.java, "showConversation",
        "showConversation(Lcom/dalvinor/nornevio/data/Resource;)V", 0)
      4 -> FunctionReferenceImpl(1, activity, ChatActivity::class.java, "onObservedReport",
        "onObservedReport(Lcom/dalvinor/nornevio/data/Resource;)V", 0)
      5 -> FunctionReferenceImpl(1, activity, ChatActivity::class.java, "onObservedBlock",
        "onObservedBlock(Lcom/dalvinor/nornevio/data/Resource;)V", 0)
      else -> FunctionReferenceImpl(1, activity, ChatActivity::class.java, "onObservedRemove",
        "onObservedRemove(Lcom/dalvinor/nornevio/data/entities/MessageEntity;)V", 0)
    }

  /**
   * Two observers are equal when their delegates are equal, and hashCode uses the same delegate,
   * which keeps the two consistent.
   */
  override fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
