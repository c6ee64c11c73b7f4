package com.dalvinor.nornevio.data.firebase

import android.content.Context
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.ConversationEntity
import com.dalvinor.nornevio.data.entities.MessageEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query

/**
 * The chats in Firestore: "chats" holds one document per chat (its participants' ids in users,
 * the last message, the time of the last change and the unread counts), and each chat's
 * "messages" collection its messages. chatId is the chat this instance shows, once known.
 */
class FBConversation(val context: Context) {

    private val chats = FirebaseFirestore.getInstance().collection(DataBaseConstant.CHATS)

    var chatId: String? = null

    private fun errorMessage() = context.getString(R.string.error_default_message)

    private fun myId(): String? = AppPreferences.getUser(context)?.id

    private fun toConversation(doc: DocumentSnapshot): ConversationEntity? =
        doc.toObject(ConversationEntity::class.java)?.also { it.id = doc.id }

    private fun toMessage(doc: DocumentSnapshot, me: String?): MessageEntity? =
        doc.toObject(MessageEntity::class.java)?.withId(doc.id)?.also { it.isMine = it.sender == me }

    /** One chat by id; it becomes this instance's chat. */
    fun getConversation(conversationId: String, onSuccess: (ConversationEntity) -> Unit, onError: (String) -> Unit) {
        chats.document(conversationId).get().addOnCompleteListener { task ->
            val conversation = if (task.isSuccessful) task.result?.takeIf { it.exists() }?.let { toConversation(it) } else null
            if (conversation != null) {
                chatId = conversation.id
                onSuccess(conversation)
            } else {
                onError(errorMessage())
            }
        }
    }

    /**
     * The last page of messages of the chat between userId and contactId, oldest first. With no
     * such chat yet the list is empty.
     */
    fun getMessages(contactId: String, userId: String, onMessages: (MutableList<MessageEntity>) -> Unit, onError: (String) -> Unit) {
        val known = chatId
        if (known != null) {
            loadMessages(known, onMessages, onError)
            return
        }
        chats.whereArrayContains("users", userId).get().addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                onError(errorMessage())
                return@addOnCompleteListener
            }
            val chat = task.result?.documents?.firstOrNull { (it.get("users") as? List<*>)?.contains(contactId) == true }
            if (chat == null) {
                onMessages(mutableListOf())
            } else {
                chatId = chat.id
                loadMessages(chat.id, onMessages, onError)
            }
        }
    }

    private fun loadMessages(id: String, onMessages: (MutableList<MessageEntity>) -> Unit, onError: (String) -> Unit) {
        val me = myId()
        chats.document(id).collection(DataBaseConstant.MESSAGES)
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .limit(DataBaseConstant.PAGE_MESSAGE)
            .get()
            .addOnCompleteListener { task ->
                val docs = if (task.isSuccessful) task.result else null
                if (task.isSuccessful && docs != null) {
                    onMessages(docs.documents.mapNotNull { toMessage(it, me) }.reversed().toMutableList())
                } else {
                    onError(errorMessage())
                }
            }
    }

    /** The signed-in user's chats, the most recently changed first. */
    fun getAllConversations(onList: (MutableList<ConversationEntity>) -> Unit, onError: (String) -> Unit) {
        val me = myId()
        if (me == null) {
            onError(errorMessage())
            return
        }
        chats.whereArrayContains("users", me)
            .orderBy("updatedAt", Query.Direction.DESCENDING)
            .limit(DataBaseConstant.PAGE_CONVERSATION)
            .get()
            .addOnCompleteListener { task ->
                val docs = if (task.isSuccessful) task.result else null
                if (task.isSuccessful && docs != null) onList(docs.documents.mapNotNull { toConversation(it) }.toMutableList())
                else onError(errorMessage())
            }
    }

    /** Calls back with each change of kind [type] to this chat's messages after the current ones. */
    private fun listenMessages(type: DocumentChange.Type, onChange: (MessageEntity) -> Unit): ListenerRegistration {
        val id = chatId ?: return ListenerRegistration { }
        val me = myId()
        var first = true
        return chats.document(id).collection(DataBaseConstant.MESSAGES)
            .orderBy("createdAt")
            .addSnapshotListener { snapshot, error ->
                if (first) {
                    first = false
                    return@addSnapshotListener
                }
                if (error != null || snapshot == null) return@addSnapshotListener
                snapshot.documentChanges.filter { it.type == type }
                    .mapNotNull { toMessage(it.document, me) }
                    .forEach(onChange)
            }
    }

    /** New messages of this chat, as they come. */
    fun initCallbackConversation(onNewMessage: (MessageEntity) -> Unit): ListenerRegistration =
        listenMessages(DocumentChange.Type.ADDED, onNewMessage)

    /** Messages deleted from this chat, as they go. */
    fun initCallbackDeleteMessage(onRemovedMessage: (MessageEntity) -> Unit): ListenerRegistration =
        listenMessages(DocumentChange.Type.REMOVED, onRemovedMessage)

    /** The signed-in user's chats, now and each time one of them changes. */
    fun initCallbackUnreadConversations(onChange: (List<ConversationEntity>) -> Unit): ListenerRegistration {
        val me = myId() ?: return ListenerRegistration { }
        return chats.whereArrayContains("users", me).addSnapshotListener { snapshot, error ->
            if (error == null && snapshot != null) onChange(snapshot.documents.mapNotNull { toConversation(it) })
        }
    }

    /** Deletes the given messages from this chat. */
    fun deleteMessages(messageIds: List<String>) {
        val id = chatId ?: return
        val messages = chats.document(id).collection(DataBaseConstant.MESSAGES)
        messageIds.forEach { messages.document(it).delete() }
    }

    /** Deletes the given messages from this chat, then calls [onDone]. */
    fun deleteMessages(messageIds: List<String>, onDone: () -> Any?) {
        deleteMessages(messageIds)
        onDone()
    }

    /** Takes the chat [conversationId] out of the chats of [userId], then calls [onDone]. */
    fun deleteConversation(userId: String, conversationId: String, onDone: () -> Any?) {
        chats.document(conversationId).update("users", FieldValue.arrayRemove(userId))
            .addOnCompleteListener { onDone() }
    }
}
