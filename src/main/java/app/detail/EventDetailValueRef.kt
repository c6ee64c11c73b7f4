/*
 * Maps six single-argument EventDetailActivity callbacks onto one Function1, and index picks both
 * the reported member and the behaviour. Depending on index, the value is a user, a comment id
 * string, a child comment or an attend flag. A user opens a profile, and an id either toggles a
 * like or opens the likes list. A child comment goes to the extras ViewModel, and an attend flag
 * starts an attend request on the event detail ViewModel.
 */
package app.detail

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.comment.ChildComment
import app.comment.DeleteChildComments
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity
import com.dalvinor.nornevio.ui.likes.LikesListActivity
import analytics.AnalyticsHolder
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.ViewUtils

/**
 * Function reference to one of the single-argument callbacks of [EventDetailActivity], selected by [index].
 */
class EventDetailValueRef(receiver: Any?, val index: Int) : FunctionReferenceImpl(
    1,
    receiver,
    EventDetailActivity::class.java,
    when (index) {
        1 -> "onToggleLikeComment"
        2 -> "onOpenLikesList"
        3 -> "onRemoveChildComments"
        4 -> "onClickLineUpArtist"
        6 -> "onClickAttend"
        else -> "onClickUser"
    },
    when (index) {
        1 -> "onToggleLikeComment(Ljava/lang/String;)V"
        2 -> "onOpenLikesList(Ljava/lang/String;)V"
        3 -> "onRemoveChildComments(Lcom/dalvinor/nornevio/ui/comments/CommentsAdapterItem\$ChildComment;)V"
        4 -> "onClickLineUpArtist(Lcom/dalvinor/nornevio/data/entities/ShortUserEntity;)V"
        6 -> "onClickAttend(Z)V"
        else -> "onClickUser(Lcom/dalvinor/nornevio/data/entities/ShortUserEntity;)V"
    }, 0
), Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? {
        when (index) {
            // Index 4 opens the screen built by ViewUtils.profileIntent, while indices 0 and 5 go
            // through openSellerProfile instead. A null user is passed on unchanged.
            0, 4, 5 -> {
                val userEntity = value as ShortUserEntity?
                when (index) {
                    4 -> {
                        val receiver = receiver as EventDetailActivity
                        EventDetailActivity.DEFAULT_INDEX
                        receiver.startActivity(ViewUtils.profileIntent(receiver, userEntity))
                    }

                    else -> EventDetailActivity.openSellerProfile(
                        receiver as EventDetailActivity,
                        userEntity
                    )
                }
            }

            1, 2 -> {
                val stringValue = value as String
                when (index) {
                    1 -> {
                        val receiver = receiver as EventDetailActivity
                        EventDetailActivity.DEFAULT_INDEX
                        val vm = receiver.eventDetailViewModel
                        // The like toggle runs in the ViewModel's scope on the IO dispatcher, so
                        // it is cancelled with the ViewModel rather than with the activity.
                        vm.viewModelScope.launch(Dispatchers.IO) { ToggleLikeCoroutine(vm, stringValue)() }
                    }

                    else -> {
                        val receiver = receiver as EventDetailActivity
                        EventDetailActivity.DEFAULT_INDEX
                        receiver.startActivity(
                            Intent(
                                receiver,
                                LikesListActivity::class.java
                            ).putExtra(
                                "event_comment_id", stringValue
                            )
                        )
                    }
                }
            }

            3 -> {
                val childComment = value as ChildComment
                val receiver = receiver as EventDetailActivity
                EventDetailActivity.DEFAULT_INDEX
                receiver.extrasViewModel.handleAction(DeleteChildComments(childComment))
            }

            else -> {
                // Any index outside 0 to 5 lands here, and the value must be a Boolean or the cast
                // throws.
                val attend = value as Boolean
                val receiver = receiver as EventDetailActivity
                EventDetailActivity.DEFAULT_INDEX
                val analytics = AnalyticsHolder.analytics
                val bundle = Bundle()
                bundle.putString("app_event_id", receiver.eventId)
                // app_user_id is added only when a user is stored, so taps without a stored user
                // log just the event id.
                AppPreferences.getUser(receiver)?.let { u ->
                    bundle.putString("app_user_id", u.id)
                }
                analytics.logEvent("app_tapped_button_asistir", bundle)
                val vm = receiver.eventDetailViewModel
                val eventId = receiver.eventId
                // Any earlier attend job is cancelled first, so only the latest request keeps
                // running.
                if (vm.attendJob != null) {
                    vm.attendJob?.cancel(null)
                }
                // Loading is posted before the new job is launched, so observers see a pending
                // state for the new request.
                vm.attendLiveData.value.postValue(Resource.Loading<Any>())
                // The job is launched on viewModelScope's default dispatcher and stored in
                // attendJob, so the next tap can cancel it.
                vm.attendJob = vm.viewModelScope.launch { LoadAndPostCoroutine(vm, eventId, attend)() }
                // RESULT_OK is set as soon as the request starts, without waiting for it to
                // succeed.
                receiver.setResult(RESULT_OK)
            }
        }
        return Unit
    }
}
