package com.dalvinor.nornevio.data.entities

import android.content.Context
import com.dalvinor.nornevio.data.local.AppPreferences

/**
 * One chat between the signed-in user and a contact: the two participants' ids, the last message
 * text and each participant's unread count. contact is filled from the server's user list
 * (setUserProfile); until then the conversation has no one to show.
 */
class ConversationEntity {

    var id: String? = null

    var users: List<String>? = null

    var lastMessage: String? = null

    var updatedAt: Long? = null

    /** Unread messages per participant id. */
    var unread: Map<String, Int>? = null

    var contact: ShortUserEntity? = null

    /** The participant who is not the signed-in user; "" when there is none. */
    fun getContactId(context: Context): String {
        val me = AppPreferences.getUser(context)?.id
        return users?.firstOrNull { it != me } ?: ""
    }

    /** The signed-in user's unread count in this chat. */
    fun getUnreadMessages(context: Context): Int {
        val me = AppPreferences.getUser(context)?.id ?: return 0
        return unread?.get(me) ?: 0
    }

    /** Picks this chat's contact out of the given users; no match leaves contact null. */
    fun setUserProfile(context: Context, users: List<ShortUserEntity>?) {
        val contactId = getContactId(context)
        contact = users?.firstOrNull { it.id == contactId }
    }

    /** Takes the newer state of the same chat: participants, last message, time and unread counts. */
    fun updateConversation(update: ConversationEntity) {
        users = update.users
        lastMessage = update.lastMessage
        updatedAt = update.updatedAt
        unread = update.unread
        if (update.contact != null) contact = update.contact
    }

    /** Chats are the same when their ids are. */
    override fun equals(other: Any?): Boolean = other is ConversationEntity && other.id == id

    override fun hashCode(): Int = id?.hashCode() ?: 0
}
