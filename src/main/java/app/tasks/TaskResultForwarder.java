/*
 * Continuation that copies a finished Task's outcome into a TaskCompletionSource. A success
 * becomes the source's result, and a failure carrying an exception becomes its exception. A
 * non-successful task without an exception, such as a cancelled one, leaves the source untouched.
 * Every branch returns null, so a task chained from this continuation carries no value.
 */
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultForwarder implements Continuation {
    public final int variant;
    public final TaskCompletionSource completionSource;

    public TaskResultForwarder(int i, TaskCompletionSource taskCompletionSource) {
        this.variant = i;
        this.completionSource = taskCompletionSource;
    }

    // Variant 1 completes the source strictly; the other variants only try to complete it.
    @Override
    public final Object then(Task task) {
        int i = this.variant;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        switch (i) {
            case 0:
                if (task.isSuccessful()) {
                    // trySetResult and trySetException return false instead of throwing when the
                    // source is already complete, so this path tolerates another completer having
                    // finished first.
                    taskCompletionSource.trySetResult(task.getResult());
                    return null;
                } else if (task.getException() == null) {
                    return null;
                } else {
                    taskCompletionSource.trySetException(task.getException());
                    return null;
                }
            case 1:
                if (task.isSuccessful()) {
                    // setResult and setException throw IllegalStateException if the source is
                    // already complete, so with variant 1 this continuation must be the only
                    // completer.
                    taskCompletionSource.setResult(task.getResult());
                    return null;
                } else if (task.getException() == null) {
                    return null;
                } else {
                    taskCompletionSource.setException(task.getException());
                    return null;
                }
            default:
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.getResult());
                    return null;
                } else if (task.getException() == null) {
                    return null;
                } else {
                    taskCompletionSource.trySetException(task.getException());
                    return null;
                }
        }
    }
}
