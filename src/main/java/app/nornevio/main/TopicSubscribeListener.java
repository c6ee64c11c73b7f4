/*
 * Receives the Firebase Messaging token from a successful token task and passes it, with the
 * access token, to a coroutine launched in the EventViewModel's viewModelScope, so the work is
 * cancelled when the view model is cleared. Kind 0 also subscribes the device to the "all" topic
 * and runs FcmTokenLogCoroutine; any other kind runs FcmTokenSaveCoroutine.
 */
package app.nornevio.main;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TopicSubscribeListener implements OnSuccessListener<Object> {
    public final int kind;

    public final EventViewModel viewModel;

    public final String accessToken;

    public TopicSubscribeListener(EventViewModel eventViewModel, String str, int i) {
        this.kind = i;
        this.viewModel = eventViewModel;
        this.accessToken = str;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast needs the task to yield a String, as the token task from
                // FirebaseMessaging.getToken() does.
                String result = (String) obj;
                EventViewModel this$0 = this.viewModel;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String it = this.accessToken;
                Intrinsics.checkNotNullParameter(it, "$it");
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                // The topic subscription is started without waiting for its task, so the coroutine
                // launch does not depend on it.
                messaging.subscribeToTopic("all");
                BuildersKt.launch(ViewModelKt.getViewModelScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (s, c) -> new FcmTokenLogCoroutine(this$0, result, it).run(c));
                break;
            default:
                String result2 = (String) obj;
                EventViewModel this$02 = this.viewModel;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                String it2 = this.accessToken;
                Intrinsics.checkNotNullParameter(it2, "$it");
                BuildersKt.launch(ViewModelKt.getViewModelScope(this$02), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (s, c) -> new FcmTokenSaveCoroutine(this$02, it2, result2).run(c));
                break;
        }
    }
}
