/*
 * Routes results from the chat data layer into the view model's LiveData, choosing the handler by
 * the kind given at construction. Kind 2 turns the first message list into flat rows of DateItem
 * headers, messages and TimeItem rows, stores them in itemsConversation, and subscribes new
 * instances with kinds 4 and 5 for removed and incoming messages. Kind 5 then edits that stored
 * list in place, keeping the same row layout.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import app.ui.userdetail.format
import app.ui.userdetail.relativeDate
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ConversationEntity
import com.dalvinor.nornevio.data.entities.MessageEntity
import app.ui.userdetail.formatSimpleTime
import kotlinx.coroutines.launch
import java.util.Date

class ConversationCallback(
	private val kind: Int,
	private val viewModel: ChatViewModel
) : (Any) -> Unit {

	/** The form the Java callers use: the view model first, then the kind. */
	constructor(viewModel: ChatViewModel, kind: Int) : this(kind, viewModel)

	/**
	 * Kinds 1 and 3 both carry an error string and differ only in the LiveData they post to. Any
	 * kind outside 0 to 5 is taken as a conversation list, and a value of the wrong type fails at
	 * the cast.
	 */
	override fun invoke(value: Any) {
		when(kind) {
			0 -> onConversation(value as ConversationEntity)
			1, 3 -> onError(value as String)
			2 -> onMessages(value as MutableList<MessageEntity>)
			4 -> onRemoveMessage(value as MessageEntity)
			5 -> onNewMessage(value as MessageEntity)
			else -> launchLoadConversations(value as MutableList<ConversationEntity>)
		}
	}

	private fun onConversation(conversation: ConversationEntity) {
		viewModel.conversationData.postValue(Resource.Success(conversation))
	}

	private fun onError(error: String) {
		if(kind == 1) {
			viewModel.conversationData.postValue(Resource.Error<Any>(ErrorType.Unknown))
		}
		else {
			viewModel.contactData.postValue(Resource.Error<Any>(ErrorType.Unknown))
		}
	}

	private fun onRemoveMessage(message: MessageEntity) {
		viewModel.blockStatus.postValue(message)
		viewModel.removeMessage(message)
	}

	/**
	 * viewModelScope cancels this work when the view model is cleared.
	 */
	private fun launchLoadConversations(conversations: MutableList<ConversationEntity>) {
		viewModel.viewModelScope.launch {
			loadConversations(conversations, viewModel)
		}
	}

	private fun onNewMessage(message: MessageEntity) {
		val liveList = viewModel.deleteStatus
		val items = viewModel.itemsConversation
		// A message without createdAt has nothing to place it by, so it is ignored.
		if(message.createdAt == null) {
			return
		}
		val date = Date(message.createdAt!! * 1000)
		val dateFormatted = date.format(datePattern = "yyyy/MM/dd HH:mm:ss", false)
		// With the pattern yyyy/MM/dd HH:mm:ss, chars 0 to 9 are the day and the time starts at
		// char 11. The first five chars of the time are the HH:mm used to group messages by
		// minute.
		val day = dateFormatted.substring(0, 10)
		val formatted = dateFormatted.substring(11)
		val hourName = formatted.substring(0, 5)
		val simpleHour = formatSimpleTime(dateFormatted, "yyyy/MM/dd HH:mm:ss", false)
		val time = TimeItem(
				simpleHour,
				message.isMine,
				false
		)
		// When there are no rows yet, a fresh list of header, message and time row is started.
		if(items.isNullOrEmpty()) {
			val itemsList = arrayListOf<Any>()
			val timePos = relativeDate(viewModel.getAppContext(), date)
			val dayItem = DateItem(
					timePos,
					day
			)
			itemsList.add(dayItem)
			itemsList.add(message)
			itemsList.add(time)
			viewModel.itemsConversation = itemsList
			liveList.postValue(itemsList)
		}
		else {
			val timePos = relativeDate(viewModel.getAppContext(), date)
			// Find this day's header from the end, inserting one in date order when it is missing
			var lastDay = items.lastIndex
			// Holds the index of the nearest header seen so far whose day is later than the new
			// one.
			var laterDay: Int? = null
			while(true) {
				if(lastDay < 0) {
					val item = DateItem(
							timePos,
							day
					)
					items.add(0, item)
					lastDay = 0
					break
				}
				val item = items[lastDay]
				if(item is DateItem) {
					if(day == item.raw) {
						break
					}
					// Zero-padded yyyy/MM/dd strings sort in date order. For example, scanning
					// back over headers C then A for a new day B, C sets laterDay and B's header
					// is inserted at C's index.
					if(day > item.raw) {
						val dayItem = DateItem(
								timePos,
								day
						)
						if(laterDay == null) {
							items.add(dayItem)
							lastDay = items.lastIndex
						}
						else {
							items.add(laterDay, dayItem)
							lastDay = laterDay
						}
						break
					}
					laterDay = lastDay
				}
				lastDay--
			}
			// Last message of that day that is not newer than the new one
			val createdAt = message.createdAt!!
			var lastMessageIndex: Int? = null
			var position = lastDay + 1
			while(position <= items.lastIndex) {
				val item = items[position]
				if(item is MessageEntity) {
					// The scan stops at the first newer message to keep time order, and TimeItem
					// rows are stepped over.
					if(createdAt < item.createdAt!!) {
						break
					}
					lastMessageIndex = position
				}
				else if(item is DateItem) {
					break
				}
				position++
			}
			val lastMessage = lastMessageIndex?.let { items.getOrNull(it) as MessageEntity }
			// With no earlier message that day, the message and its own time row go right after
			// the header.
			if(lastMessage == null) {
				items.add(lastDay + 1, message)
				items.add(lastDay + 2, time)
				liveList.postValue(items.subList(lastDay, items.lastIndex + 1))
				return
			}
			val lastDate = Date(lastMessage.createdAt!! * 1000)
			val lastDateFormatted = lastDate.format(datePattern = "yyyy/MM/dd HH:mm:ss", false)
			val lastFormatted = lastDateFormatted.substring(11)
			var lastHourName = lastFormatted.substring(0, 5)
			val lastMessagePos = lastMessageIndex!!
			// A message with the same minute and side as the previous one joins that group with no
			// time row. A repeat of the same id replaces the stored message.
			if(hourName == lastHourName && message.isMine == lastMessage.isMine) {
				if(lastMessage.id == message.id) {
					items[lastMessagePos] = message
				}
				else {
					items.add(lastMessagePos + 1, message)
				}
			}
			else {
				// Next message after the last one, without crossing into another day
				var nextMessageIndex: Int? = null
				var index = lastMessagePos
				while(true) {
					index++
					if(index > items.lastIndex) {
						break
					}
					val item = items[index]
					if(item is MessageEntity) {
						nextMessageIndex = index
						break
					}
					if(item is DateItem) {
						break
					}
				}
				// If the following message has the same minute and side, the new one goes in front
				// of it. Otherwise the message and its time row go two and three slots past
				// lastMessage.
				val nextMessage = nextMessageIndex?.let { items.getOrNull(it) as MessageEntity }
				if(nextMessage != null) {
					val nextDate = Date(nextMessage.createdAt!! * 1000)
					val nextDateFormatted = nextDate.format(datePattern = "yyyy/MM/dd HH:mm:ss", false)
					val nextFormatted = nextDateFormatted.substring(11)
					lastHourName = nextFormatted.substring(0, 5)
					if(hourName == lastHourName && message.isMine == nextMessage.isMine) {
						items.add(nextMessageIndex!!, message)
					}
					else {
						items.add(lastMessagePos + 2, message)
						items.add(lastMessagePos + 3, time)
					}
				}
				else {
					items.add(lastMessagePos + 2, message)
					items.add(lastMessagePos + 3, time)
				}
			}
			// Posts only the slice from this day's header to the end.
			liveList.postValue(items.subList(lastDay, items.lastIndex + 1))
		}
	}

	/**
	 * A time row is flushed before a message when the day changes, when its isMine differs from
	 * lastFlag.flagged, or when its HH:mm differs from lastFlag.shortTime. Otherwise lastTime is
	 * just overwritten, so each group ends with its last message's time.
	 */
	private fun onMessages(messages: MutableList<MessageEntity>) {
		val messagesList = arrayListOf<Any>()
		var previousDay: String? = null
		var lastTime: TimeItem? = null
		var lastFlag: TimeItem? = null
		messages.forEach lit@{ message ->
			if(message.createdAt == null) {
				return@lit
			}
			val date = Date(message.createdAt!! * 1000)
			val dateFormatted = date.format(datePattern = "yyyy/MM/dd HH:mm:ss", false)
			val day = dateFormatted.substring(0, 10)
			val formatted = dateFormatted.substring(11)
			if(previousDay == null || previousDay != day) {
				if(lastTime != null) {
					messagesList.add(lastTime!!)
				}
				val timePos = relativeDate(viewModel.getAppContext(), date)
				val item = DateItem(
						timePos,
						day
				)
				messagesList.add(item)
				previousDay = day
				lastFlag = TimeItem(
						formatted,
						message.isMine,
						true
				)
				messagesList.add(message)
				val simpleFormatted = formatSimpleTime(dateFormatted, "yyyy/MM/dd HH:mm:ss", false)
				lastTime = TimeItem(
						simpleFormatted,
						message.isMine,
						false
				)
			}
			else if(message.isMine != lastFlag!!.flagged) {
				messagesList.add(lastTime!!)
				lastFlag = TimeItem(
						formatted,
						message.isMine,
						true
				)
				messagesList.add(message)
				val simpleFormatted = formatSimpleTime(dateFormatted, "yyyy/MM/dd HH:mm:ss", false)
				lastTime = TimeItem(
						simpleFormatted,
						message.isMine,
						false
				)
			}
			else if(formatted.substring(0, 5) != lastFlag!!.shortTime) {
				messagesList.add(lastTime!!)
				lastFlag = TimeItem(
						formatted,
						message.isMine,
						true
				)
				messagesList.add(message)
				val simpleFormatted = formatSimpleTime(dateFormatted, "yyyy/MM/dd HH:mm:ss", false)
				lastTime = TimeItem(
						simpleFormatted,
						message.isMine,
						false
				)
			}
			else {
				messagesList.add(message)
				lastFlag = TimeItem(
						formatted,
						message.isMine,
						true
				)
				val simpleFormatted = formatSimpleTime(dateFormatted, "yyyy/MM/dd HH:mm:ss", false)
				lastTime = TimeItem(
						simpleFormatted,
						message.isMine,
						false
				)
			}
		}
		// Closes the last group, while empty or all-undated input yields an empty list.
		if(lastTime != null) {
			messagesList.add(lastTime!!)
		}
		viewModel.itemsConversation = messagesList
		viewModel.contactData.postValue(Resource.Success(messagesList))
		// Subscriptions start only after itemsConversation is set, so kinds 4 and 5 work on the
		// built list.
		val removeSubscription = viewModel.firebaseConversation.initCallbackDeleteMessage(ConversationCallback(4, viewModel))
		viewModel.conversationSubscription = removeSubscription
		val chatSubscription = viewModel.firebaseConversation.initCallbackConversation(ConversationCallback(5, viewModel))
		viewModel.messagesSubscription = chatSubscription
	}
}
