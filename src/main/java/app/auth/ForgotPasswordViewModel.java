package app.auth;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dalvinor.nornevio.data.remote.NornevioNetwork;

import app.repository.AccountRepository;

/**
 * State of the password-recovery screen: resetState gets Loading when a request is sent and then
 * the server's answer.
 */
public final class ForgotPasswordViewModel extends AndroidViewModel {

    public final AccountRepository repository;
    public final MutableLiveData resetState;

    public ForgotPasswordViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        this.repository = new AccountRepository(application, NornevioNetwork.INSTANCE.getNornevio());
        this.resetState = new MutableLiveData<>();
    }
}
