/*
 * Adapts four EventDetailActivity callbacks into one zero-argument function object, and index
 * chooses both the reported member name and the action that runs. The bound receiver is cast to
 * EventDetailActivity on every call, so it must be that activity. Each action does one of three
 * things: it dispatches to the activity's extras ViewModel, starts a friends screen carrying the
 * event id, or schedules a scroll on the activity's list.
 */
package app.detail

import android.content.Intent
import app.comment.CommentActions
import app.comment.FetchMoreComments
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity
import com.dalvinor.nornevio.ui.friends.FriendsActivity
import com.dalvinor.nornevio.ui.friends.FriendsAttendedActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to one of the no-argument callbacks of [EventDetailActivity], selected by [index].
 */
class EventDetailActionRef(receiver: Any?, val index: Int) : FunctionReferenceImpl(
    0, receiver, EventDetailActivity::class.java,
    when (index) {
        /**
         * The names and JVM signatures passed to the superclass feed function-reference equality
         * and toString. Every index that falls to the else branch shares the onShowComment
         * identity.
         */
        1 -> "onGetMoreComments"
        2 -> "onClickFriend"
        3 -> "onClickFriendAttended"
        else -> "onShowComment"
    },
    when (index) {
        1 -> "onGetMoreComments()V"
        2 -> "onClickFriend()V"
        3 -> "onClickFriendAttended()V"
        else -> "onShowComment()V"
    }, 0
), Function0<Any?> {
    override fun invoke(): Any? {
        invokeAction()
        return Unit
    }

    fun invokeAction() {
        when (index) {
            1 -> {
                val receiver = receiver as EventDetailActivity
                EventDetailActivity.DEFAULT_INDEX
                receiver.extrasViewModel
                    .handleAction(FetchMoreComments(receiver.eventId, CommentActions.EVENT))
            }

            2 -> {
                val receiver = receiver as EventDetailActivity
                EventDetailActivity.DEFAULT_INDEX
                FriendsActivity.INITIAL_CODE
                receiver.startActivity(
                    Intent(receiver, FriendsActivity::class.java).putExtra("event_id", receiver.eventId)
                )
            }

            3 -> {
                val receiver = receiver as EventDetailActivity
                receiver.startActivity(
                    Intent(
                        receiver,
                        FriendsAttendedActivity::class.java
                    ).putExtra(
                        "event_id", receiver.eventId
                    )
                )
            }

            else -> {
                val receiver = receiver as EventDetailActivity
                // Index 0 and any unmatched index post DelayedScrollRunnable(receiver, 1) to the
                // list, where it runs on the list's handler no sooner than 100 ms later.
                receiver.binding.list
                    .postDelayed(DelayedScrollRunnable(receiver, 1), 100)
            }
        }
    }
}
