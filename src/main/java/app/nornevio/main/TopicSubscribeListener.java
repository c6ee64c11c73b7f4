package app.nornevio.main;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import adapters.ValueAdapter;
import app.coroutines.CoroutineLauncher;

public final class TopicSubscribeListener implements OnSuccessListener {
    /**
     * Kind 0 starts a messaging task and then the log coroutine. Any other value only launches the
     * save coroutine.
     */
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
                String result = (String) obj;
                EventViewModel this$0 = this.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                String it = this.accessToken;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$it");
                FirebaseMessaging messaging = com.bumptech.glide.e_2.R();
                androidx.constraintlayout.core.state.a_2 operation =
                        new androidx.constraintlayout.core.state.a_2("all", 2);
                // Its completion is not awaited, so the log coroutine launches straight away.
                messaging.h.onSuccessTask(operation).addOnCompleteListener(new ValueAdapter(24));
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this$0), null,
                        new FcmTokenLogCoroutine(this$0, result, it, null), 3);
                break;
            default:
                String result2 = (String) obj;
                EventViewModel this$02 = this.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                String it2 = this.accessToken;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "$it");
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this$02), null,
                        new FcmTokenSaveCoroutine(this$02, it2, result2, null), 3);
                break;
        }
    }
}
