/*
 * Click handler for the help and feedback screen, with one instance per button and the mode chosen
 * at construction. Close and back both finish the activity. The send path reads the subject and
 * message fields and picks help or feedback from the intent's type extra. It then logs an
 * analytics event, marks the view model's resource as loading and starts a coroutine in the view
 * model's scope to submit the text. Observers of that resource see Loading first and later
 * whatever the coroutine posts.
 */
package app.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import app.coroutines.CoroutineLauncher;

import analytics.AnalyticsHolder;

import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.ui.main.more.helpFeedback.HelpFeedbackActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

public final class HelpFeedbackClickListener implements View.OnClickListener {
    /**
     * 0 selects close, 1 selects back, and any other value selects send.
     */
    public final int mode;
    public final HelpFeedbackActivity activity;

    public HelpFeedbackClickListener(HelpFeedbackActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                onCloseClick(this.activity, view);
                break;
            case 1:
                onBackClick(this.activity, view);
                break;
            default:
                onSendClick(this.activity, view);
                break;
        }
    }

    public static final void onSendClick(HelpFeedbackActivity this$0, View view) {
        Editable messageText;
        Editable subjectText;
        int i = HelpFeedbackActivity.defaultValue;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EditText subjectEditText = this$0.getBinding().subjectInput.getEditText();
        Editable messageField = null;
        // When the field or its text is missing, String.valueOf receives null and the subject
        // becomes the string "null" rather than an empty string; the message below follows the
        // same rule.
        String subject = String.valueOf((subjectEditText == null || (subjectText = subjectEditText.getText()) == null) ? null : subjectText);
        EditText messageEditText = this$0.getBinding().messageInput.getEditText();
        if (messageEditText != null && (messageText = messageEditText.getText()) != null) {
            messageField = messageText;
        }
        String message = String.valueOf(messageField);
        // A missing type extra, or any value other than feedback or help, sends nothing and leaves
        // the resource unchanged.
        String stringExtra = this$0.getIntent().getStringExtra("type");
        if (stringExtra != null) {
            // lazyOf wraps the view model already fetched here, so getValue just returns that same
            // instance.
            Lazy lazy = kotlin.LazyKt.lazyOf(this$0.getViewModel());
            // The switch on hashCode, confirmed with equals, picks the branch. A hash match whose
            // equals check fails falls into the next case, fails that check too, and breaks out
            // without sending.
            switch (stringExtra.hashCode()) {
                case -191501435:
                    if (stringExtra.equals("feedback")) {
                        Bundle feedbackBundle = new Bundle();
                        AnalyticsHolder.analytics.logEvent("app_tapped_button_enviar_feedback", feedbackBundle);
                        HelpFeedbackViewModel feedbackViewModel = (HelpFeedbackViewModel) lazy.getValue();
                        // Loading is posted before the coroutine starts so the screen can show
                        // progress while the request runs.
                        feedbackViewModel.resource.postValue(new Resource.Loading<>(null, 1, null));
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(feedbackViewModel), null, new SendFeedbackCoroutine(feedbackViewModel, subject, message, null), 3);
                        return;
                    }
                case 3198785:
                    if (stringExtra.equals("help")) {
                        Bundle helpBundle = new Bundle();
                        AnalyticsHolder.analytics.logEvent("app_tapped_button_enviar_ayuda", helpBundle);
                        HelpFeedbackViewModel helpViewModel = (HelpFeedbackViewModel) lazy.getValue();
                        helpViewModel.resource.postValue(new Resource.Loading<>(null, 1, null));
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(helpViewModel), null, new SendHelpCoroutine(helpViewModel, subject, message, null), 3);
                        return;
                    }
                    break;
                default:
                    return;
            }
        }
    }

    public static final void onBackClick(HelpFeedbackActivity this$0, View view) {
        int i = HelpFeedbackActivity.defaultValue;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Back and close behave the same way: the activity finishes and the previous screen
        // returns.
        this$0.finish();
    }

    public static final void onCloseClick(HelpFeedbackActivity this$0, View view) {
        int i = HelpFeedbackActivity.defaultValue;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }
}
