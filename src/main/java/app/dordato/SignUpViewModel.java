/*
 * Sign-in view model extended with one extra LiveData, created without a value, so stateLiveData
 * has no value until something sets or posts one.
 */
package app.dordato;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpViewModel extends SignInViewModel {

    public final MutableLiveData stateLiveData;

    public SignUpViewModel(Application application) {
        super(application);
        MutableLiveData mutableLiveData;
        Intrinsics.checkNotNullParameter(application, "application");
        mutableLiveData = new MutableLiveData<>();
        this.stateLiveData = mutableLiveData;
    }
}
