package app.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import app.comment.CommentsViewModel
import kotlin.jvm.functions.Function0
import injection.QueueListenerBase
import kotlin.jvm.internal.j_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.w_2
import content.ContentViewModel
import content.TicketsViewModel

class ActivityViewModelLazy(
    val activity: ComponentActivity,
    val index: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): ViewModel {
        // Indexes 0 to 2 all yield CommentsViewModel, 3 yields TicketsViewModel, and any other
        // index yields ContentViewModel. Each is built against this activity's viewModelStore and
        // default creation extras.
        return when (index) {
            0, 1, 2 -> QueueListenerBase.v(
                w_2.a(CommentsViewModel::class.java),
                activity.viewModelStore,
                activity.defaultViewModelCreationExtras,
                null,
                j_2.O(activity),
                null
            )

            3 -> QueueListenerBase.v(
                w_2.a(TicketsViewModel::class.java),
                activity.viewModelStore,
                activity.defaultViewModelCreationExtras,
                null,
                j_2.O(activity),
                null
            )

            else -> QueueListenerBase.v(
                w_2.a(ContentViewModel::class.java),
                activity.viewModelStore,
                activity.defaultViewModelCreationExtras,
                null,
                j_2.O(activity),
                null
            )
        }
    }
}
