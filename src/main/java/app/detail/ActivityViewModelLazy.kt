/*
 * Lazily resolves a Koin-managed ViewModel for an activity and picks its class from index.
 * Resolution uses the activity's ViewModelStore, its default creation extras and its Koin scope,
 * so repeated calls for one class reuse the stored instance.
 */
package app.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import app.comment.CommentsViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import content.ContentViewModel
import content.TicketsViewModel

class ActivityViewModelLazy<T : ViewModel>(
    val activity: ComponentActivity,
    val index: Int
) : Lambda<T>(0), Function0<T> {
    @Suppress("UNCHECKED_CAST")
    @OptIn(KoinInternalApi::class)
    override fun invoke(): T {
        // Indices 0 to 2 give CommentsViewModel, 3 gives TicketsViewModel, and any other value,
        // negatives included, gives ContentViewModel. The cast to T is unchecked, so a mismatched
        // T fails only where the result is used.
        return when (index) {
            0, 1, 2 -> resolveViewModel(
                CommentsViewModel::class,
                activity.viewModelStore, null,
                activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null
            )

            3 -> resolveViewModel(
                TicketsViewModel::class,
                activity.viewModelStore, null,
                activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null
            )

            else -> resolveViewModel(
                ContentViewModel::class,
                activity.viewModelStore, null,
                activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null
            )
        } as T
    }
}
