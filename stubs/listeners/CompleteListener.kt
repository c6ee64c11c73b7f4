// Stand-in for the internals of Play Core's in-app review that the app's code calls directly:
// once a review request's task completes, its source leaves the connection's pending set.
package listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import reviewservice.ReviewServiceConnection

class CompleteListener(
    private val kind: Int,
    private val connection: ReviewServiceConnection,
    private val source: TaskCompletionSource<*>
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        synchronized(connection.lock) { connection.pendingSources.remove(source) }
    }
}
