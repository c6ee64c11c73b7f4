/*
 * Adds the state for email login on top of the sign-in view model: a LiveData of Resource results
 * and the handle of the running login coroutine.
 */
package app.dordato;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

public final class LoginViewModel extends SignInViewModel {

    public final MutableLiveData loginResult;
    /**
     * Null until the first submit; each submit cancels the old job before replacing it.
     */
    public kotlinx.coroutines.Job loginJob;

    public LoginViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        this.loginResult = new MutableLiveData<>();
    }
}
