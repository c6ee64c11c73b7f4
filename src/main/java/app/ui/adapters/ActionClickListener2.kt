/*
 * Handles a click on either an attend toggle or a comment like toggle, chosen by type. For type 0,
 * payload, owner and extra are cast to Ref.BooleanRef, ClickHandlers and EventEntity; for any
 * other value, to CommentEntity, CommentsAdapter and TextView. Either branch flips the shared
 * state, reports it and then passes actionView to c_2.W when the new state is true and to c_2.Z
 * otherwise. Arguments that do not match type fail with ClassCastException on the first click.
 */
package app.ui.adapters

import android.view.View
import android.widget.TextView
import app.comment.CommentsAdapter
import com.airbnb.lottie.LottieAnimationView
import com.dalvinor.nornevio.data.entities.CommentEntity
import com.dalvinor.nornevio.data.entities.EventEntity
import kotlin.jvm.internal.Ref

class ActionClickListener2 (val payload: Any, val owner: Any, val extra: Any, val actionView: LottieAnimationView, val type: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val attended = payload as Ref.BooleanRef
                val callback = owner as ClickHandlers
                val event = extra as EventEntity

                // The BooleanRef is flipped in place, so later clicks on this listener see the new
                // state.
                attended.element = !attended.element
                callback.onAttendClick(event, attended.element)

                if (attended.element) com.bumptech.glide.c_2.W(actionView) else com.bumptech.glide.c_2.Z(actionView)
                // event.attend is updated only after onAttendClick runs, so the callback gets the
                // new value as its argument while the entity still holds the old one.
                event.attend = attended.element
            }
            else -> {
                val item = payload as CommentEntity
                val adapter = owner as CommentsAdapter
                val counter = extra as TextView

                item.isLiked = !item.isLiked

                // Example: unliking a comment with 4 likes stores 3; liking one with 0 stores 1.
                val offset = if (item.isLiked) 1 else -1
                val likes = item.likes + offset
                item.likes = likes
                val entityId = item.id
                // When the count drops to 0 or below, the counter shows an empty string and no new
                // listener is set.
                if (likes > 0) {
                    counter.text = likes.toString()
                    counter.setOnClickListener(ClickAction(20, adapter, entityId))
                } else counter.text = ""
                // onUserClick is nullable and is skipped when unset; it runs after the like flag
                // and count are already changed.
                adapter.onUserClick?.invoke(item.id)

                if (item.isLiked) com.bumptech.glide.c_2.W(actionView) else com.bumptech.glide.c_2.Z(actionView)
            }
        }
    }

}
