/*
 * Handles taps in the logout bottom sheet of a SessionActivity, where kind picks the button: 0
 * confirms, 1 cancels and any other value only closes the sheet. Confirming logs an analytics
 * event, makes sure the activity observes the profile LiveData, posts a loading state, signs out
 * of Firebase Auth and, once the messaging token arrives, passes it with the user's access token
 * to the view model. Every branch ends by dismissing the sheet if the activity holds one.
 */
package app.nornevio.main;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.UserEntity;

import analytics.AnalyticsHolder;
import app.checkin.ResourceObserver;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final SessionActivity owner;

    public LogoutDialogClickListener(SessionActivity sessionActivity, int i) {
        this.kind = i;
        this.owner = sessionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SessionActivity this$0 = this.owner;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AnalyticsHolder.analytics.logEvent("app_tapped_button_cerar_sesion_confirmar", new Bundle());
                // The observer is added only when none is active, so confirming more than once
                // does not stack observers on the same LiveData.
                if (!this$0.getViewModel().getProfileLiveData().hasActiveObservers()) {
                    this$0.getViewModel().getProfileLiveData().observe(this$0, new ResourceObserver(this$0, 2));
                }
                EventViewModel viewModel = this$0.getViewModel();
                UserEntity entity = viewModel.getCurrentUser();
                // Without a current user or access token, nothing is signed out and no loading
                // state is posted, but the sheet still closes below.
                if (entity != null) {
                    String accessToken = entity.getAccessToken();
                    if (accessToken != null) {
                        // postValue delivers Loading to the observer ensured above, before the
                        // sign-out and token request start.
                        viewModel.getProfileLiveData().postValue(new Resource.Loading<>(null));
                        FirebaseAuth.getInstance().signOut();
                        // On success, TopicSubscribeListener with kind 1 launches the coroutine
                        // that signs the push token out with the access token.
                        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new TopicSubscribeListener(viewModel, accessToken, 1));
                    }
                }
                // The activity's bottomSheet field may be null, so dismiss is only called on a
                // sheet that exists.
                BottomSheetDialogFragment bottomSheetDialogFragment = this$0.bottomSheet;
                if (bottomSheetDialogFragment != null) {
                    bottomSheetDialogFragment.dismiss();
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AnalyticsHolder.analytics.logEvent("app_tapped_button_cerrar_sesion_cancelar", new Bundle());
                BottomSheetDialogFragment bottomSheetDialogFragment2 = this$0.bottomSheet;
                if (bottomSheetDialogFragment2 != null) {
                    bottomSheetDialogFragment2.dismiss();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                BottomSheetDialogFragment bottomSheetDialogFragment3 = this$0.bottomSheet;
                if (bottomSheetDialogFragment3 != null) {
                    bottomSheetDialogFragment3.dismiss();
                }
                break;
        }
    }
}
