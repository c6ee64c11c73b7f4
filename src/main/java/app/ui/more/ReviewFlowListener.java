/*
 * Continues the in-app review flow in two chained stages. Step 0 gets the finished review request:
 * on success it reads the review flow info and either completes at once or starts the Play Core
 * dialog wrapper activity with a result receiver tied to a new completion source. It then attaches
 * a step 1 listener to the resulting task, and on failure it shows "Error". Step 1 reports how the
 * dialog ended, as "Success" or as the exception message. A toast is shown only while the fragment
 * still has a context.
 */
package app.ui.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.dalvinor.nornevio.ui.main.more.MoreFragment;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import reviewflow.ReviewFlowInfo;
import reviewflow.ReviewFlowResult;
import reviewflow.ReviewManagerHolder;
import reviewflow.ReviewResultReceiver;

import data.PreferencesRepository;

// Step 0 launches the review dialog once the request finished, step 1 reports its outcome.
public final class ReviewFlowListener implements OnCompleteListener {
    /**
     * Stage selector: 0 handles the request result, and any other value handles the dialog result.
     */
    public final int step;
    /**
     * Fragment supplying the review holder, the host activity and the context for messages; it is
     * carried into the step 1 listener.
     */
    public final MoreFragment fragment;

    public ReviewFlowListener(MoreFragment moreFragment, int step) {
        this.step = step;
        this.fragment = moreFragment;
    }

    @Override
    public final void onComplete(Task task) {
        int currentStep = this.step;
        MoreFragment fragment = this.fragment;
        switch (currentStep) {
            case 0:
                int initialPosition = MoreFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    // The same lazily built holder the click branch used; its handler is given to
                    // the result receiver below.
                    PreferencesRepository preferencesRepository = (PreferencesRepository) ((ReviewManagerHolder) fragment.lazyUser.getValue());
                    // getActivity returns null if the fragment was detached before the review
                    // request completed.
                    Activity activityRequireActivity = fragment.getActivity();
                    if (activityRequireActivity == null) {
                        return;
                    }
                    ReviewFlowResult reviewFlowResult = (ReviewFlowResult) task.getResult();
                    preferencesRepository.getClass();
                    ReviewFlowInfo reviewFlowInfo = (ReviewFlowInfo) reviewFlowResult;
                    // When the info says to skip the dialog, an already completed task stands in,
                    // so step 1 runs straight away and shows "Success".
                    if (reviewFlowInfo.skipDialog) {
                        task = Tasks.forResult(null);
                    } else {
                        Intent intent = new Intent(activityRequireActivity, PlayCoreDialogWrapperActivity.class);
                        // The wrapper activity receives the confirmation intent from the flow info
                        // along with the caller's current system UI visibility flags.
                        intent.putExtra("confirmation_intent", reviewFlowInfo.confirmationIntent);
                        intent.putExtra("window_flags", activityRequireActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                        // The receiver is built on the repository's handler and holds the new
                        // source, whose task stands for the dialog's outcome.
                        intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) preferencesRepository.handler, taskCompletionSource));
                        activityRequireActivity.startActivity(intent);
                        task = taskCompletionSource.getTask();
                    }
                    Intrinsics.checkNotNullExpressionValue(task, "manager.launchReviewFlow\u2026eActivity(), task.result)");
                    // Chains step 1 on either task, so every successful request ends in a success
                    // or error message.
                    task.addOnCompleteListener(new ReviewFlowListener(fragment, 1));
                    return;
                }
                // A failed request shows only "Error", without the exception's detail.
                Context context = fragment.getContext();
                if (context != null) {
                    ViewUtils.showMessage(context, "Error");
                    return;
                }
                return;
            default:
                int initialPosition2 = MoreFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(task, "result");
                if (task.isSuccessful()) {
                    Context context2 = fragment.getContext();
                    if (context2 != null) {
                        ViewUtils.showMessage(context2, "Success");
                        return;
                    }
                    return;
                }
                Context context3 = fragment.getContext();
                if (context3 != null) {
                    Exception exception = task.getException();
                    // A missing exception or a null message becomes an empty string, so the
                    // message shown is then blank.
                    String message = exception != null ? exception.getMessage() : null;
                    if (message == null) {
                        message = "";
                    }
                    ViewUtils.showMessage(context3, message);
                    return;
                }
                return;
        }
    }
}
