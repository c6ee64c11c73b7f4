/*
 * Drives PhoneVerificationActivity from the three Firebase phone-auth outcomes. When a code is
 * sent, it stores the verification id in the activity's view model and moves to the code-entry
 * step. When verification completes without user input, it signs in with the credential; the
 * activity is passed to addOnCompleteListener, so the result listener is tied to the activity's
 * lifecycle. When verification fails, it ends the loading state and shows a message for the
 * recognised error types.
 */
package app.phoneverification;

import android.util.Log;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.start.verification.PhoneVerificationActivity;
import com.dalvinor.nornevio.ui.start.verification.steps.CodeVerificationFragment;

import app.ui.callbacks.ActivityResultDispatcher;

import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken;

import kotlin.jvm.internal.Intrinsics;

/** Callbacks for the phone-number OTP flow on the Firebase Auth SDK. */
public final class VerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

    /**
     * The activity serves as both the UI host and the source of the view model and the phone
     * fragment.
     */
    public final PhoneVerificationActivity activity;

    public VerificationCallbacks(PhoneVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCodeSent(String verificationId, ForceResendingToken token) {
        Intrinsics.checkNotNullParameter(verificationId, "verificationId");
        Intrinsics.checkNotNullParameter(token, "token");
        Log.d("PhoneVerification", "onCodeSent:".concat(verificationId));
        // The id is stored before the code step is shown, so it is already set when that fragment
        // appears.
        activity.getViewModel().verificationId = verificationId;
        activity.getPhoneFragment().setLoading(false);
        activity.showFragment(new CodeVerificationFragment());
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential credential) {
        Intrinsics.checkNotNullParameter(credential, "credential");
        Log.d("PhoneVerification", "onVerificationCompleted:" + credential);
        // Hand the credential to FirebaseAuth and report the outcome to the activity.
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(activity, new ActivityResultDispatcher(activity, 19));
    }

    @Override
    public final void onVerificationFailed(FirebaseException e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Log.w("PhoneVerification", "onVerificationFailed", e);
        // Loading is cleared for every failure before any message is chosen, so the phone step is
        // usable again even when no message matches.
        activity.getPhoneFragment().setLoading(false);

        // Only invalid credentials, quota exhaustion and network errors get a message. Any other
        // FirebaseException is logged and otherwise silent.
        if (e instanceof FirebaseAuthInvalidCredentialsException) {
            String message = activity.getString(R.string.invalid_phone_number);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.invalid_phone_number)");
            activity.showMessage(message);
        } else if (e instanceof FirebaseTooManyRequestsException) {
            String message = activity.getString(R.string.quota_exceeded);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.quota_exceeded)");
            activity.showMessage(message);
        } else if (e instanceof FirebaseNetworkException) {
            String message = activity.getString(R.string.error_network);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_network)");
            activity.showMessage(message);
        }
    }
}
