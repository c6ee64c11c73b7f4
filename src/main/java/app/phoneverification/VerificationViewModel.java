/*
 * Keeps the phone verification state shared across the steps: the number entered, the verification
 * id supplied by Firebase, a user repository, and three LiveData holders for status, errors and
 * the verification result.
 */
package app.phoneverification;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;

import app.repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

/** Holds the in-progress phone verification details across the steps. */
public final class VerificationViewModel extends AndroidViewModel {

    public final UserRepository repository;

    /**
     * Plain mutable fields that stay null until set. VerificationCallbacks writes verificationId
     * when a code is sent.
     */
    public String phoneNumber;
    public String verificationId;

    public final MutableLiveData errors;
    public final MutableLiveData<Resource<Object>> status;
    public final MutableLiveData<Resource<Object>> verificationResult;

    public VerificationViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // The repository is built on the shared NornevioNetwork service, and construction throws if
        // that service is null.
        NornevioService nornevio = NornevioNetwork.INSTANCE.getNornevio();
        Intrinsics.checkNotNullExpressionValue(nornevio, "NornevioNetwork.nornevio");
        this.repository = new UserRepository(nornevio);
        // Created with no initial value, so observers receive nothing until a value is set or
        // posted.
        this.status = new MutableLiveData<>();
        this.errors = new MutableLiveData();
        this.verificationResult = new MutableLiveData<>();
    }
}
