/*
 * Models a chat message stored in Firestore, with text, creation time, sender and link fields
 * under explicit property names. id and isMine are excluded from storage and exist only locally.
 * withId and createMessage fill the object in place and return it for chaining.
 */
package com.dalvinor.nornevio.data.entities

import android.content.Context
import androidx.annotation.NonNull
import com.dalvinor.nornevio.data.local.AppPreferences
import java.util.Calendar
import com.google.firebase.firestore.Exclude as k_2
import com.google.firebase.firestore.PropertyName as z_2

class MessageEntity {

    @get:k_2
    @set:k_2
    var id: String? = null

    @get:z_2("text")
    @set:z_2("text")
    var text: String? = null

    @get:z_2("createdAt")
    @set:z_2("createdAt")
    var createdAt: Long? = null

    @get:k_2
    @set:k_2
    var isMine: Boolean = false

    @get:z_2("sender")
    @set:z_2("sender")
    var sender: String? = null

    @k_2
    fun withId(@NonNull id: String): MessageEntity {
        this.id = id
        return this
    }

    @get:z_2("link_title")
    @set:z_2("link_title")
    var linkTitle: String? = null

    @get:z_2("link_description")
    @set:z_2("link_description")
    var linkDescription: String? = null

    @get:z_2("link_picture")
    @set:z_2("link_picture")
    var linkPicture: String? = null

    @k_2
    fun createMessage(text: String, context: Context): MessageEntity {
        // Requires a stored user; if none is stored, this throws.
        val user = AppPreferences.getUser(context)!!
        this.text = text
        // Stores whole seconds and drops the milliseconds, so 12,345 ms becomes 12.
        this.createdAt = Calendar.getInstance().timeInMillis/1000
        this.sender = user.id
        return this
    }



    override fun equals(other: Any?): Boolean {
        // Identity rests on id alone, so two messages whose ids are both null count as equal.
        return other is MessageEntity && other.id == this.id
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun toString(): String {
        return super.toString()
    }
}
