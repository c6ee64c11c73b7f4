/*
 * Shared base for sign-in screens. It holds the account and user repositories, a LiveData of
 * sign-in results and a Google sign-in client built on first use. startGoogleSignIn opens the
 * Google account picker for a result with request code 100. The activity must then pass the code
 * and data to handleSignInResult, which either starts a background coroutine with the account or
 * posts an error.
 */
package app.dordato;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.ErrorType;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;

import app.belnonia.holders.BaseBottomSheetActivity;
import app.repository.AccountRepository;
import app.repository.UserRepository;

public class SignInViewModel extends AndroidViewModel {

    public final AccountRepository authRepository;
    public final UserRepository signInRepository;
    /**
     * Receives Resource.Error with ErrorType.Unknown when the Google result carries an
     * ApiException.
     */
    public final MutableLiveData signInResult;
    public GoogleSignInClient googleSignInClient;

    public SignInViewModel(Application application) {

        super(application);
        this.authRepository = new AccountRepository(application, NornevioNetwork.INSTANCE.getNornevio());
        this.signInRepository = new UserRepository(NornevioNetwork.INSTANCE.getNornevio());
        this.signInResult = new MutableLiveData<>();
    }

    public final void startGoogleSignIn(BaseBottomSheetActivity activity) {
        // The client is built once per view model, with the application context. It
        // asks for an ID token for the configured client id, plus the email.
        if (this.googleSignInClient == null) {
            this.googleSignInClient = GoogleSignIn.getClient(getApplication(), new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(activity.getString(R.string.google_client_id)).requestEmail().build());
        }
        GoogleSignInClient googleSignInClient2 = this.googleSignInClient;
        if (googleSignInClient2 != null) {
            // Signing out first drops the last Google account, so the picker asks the user to
            // choose again instead of silently reusing it.
            googleSignInClient2.signOut();
        }
        GoogleSignInClient googleSignInClient3 = this.googleSignInClient;
        // 100 is the request code handleSignInResult checks, so changing one requires changing the
        // other.
        activity.startActivityForResult(googleSignInClient3 != null ? googleSignInClient3.getSignInIntent() : null, 100);
    }

    public final void handleSignInResult(int i10, Intent intent) {
        // Other request codes are ignored, so the activity can forward all of its results here.
        if (i10 == 100) {
            try {
                // getResult throws ApiException when sign-in failed or was cancelled, which leads
                // to the catch below.
                GoogleSignInAccount googleSignInAccount = GoogleSignIn.getSignedInAccountFromIntent(intent).getResult(ApiException.class);
                // The account goes to a coroutine on the IO dispatcher, keeping the token work off
                // the main thread.
                app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), (s, c) -> new GoogleTokenCoroutine(this, googleSignInAccount).run(c), 2);
            } catch (ApiException e10) {
                Log.e("GOOGLE SIGN IN ERROR", "signInResult:failed code=" + e10.getStatusCode());
                // The status code goes only to the log; observers see ErrorType.Unknown delivered
                // on the main thread.
                this.signInResult.postValue(new Resource.Error(ErrorType.Unknown, null));
            }
        }
    }
}
