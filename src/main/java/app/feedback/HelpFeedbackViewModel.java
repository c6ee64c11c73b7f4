package app.feedback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.AccountRepository;

import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.data.local.AppPreferences;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the user's token, the account repository and the Resource LiveData the screen observes
 * while sending.
 */
public final class HelpFeedbackViewModel extends AndroidViewModel {
    public final String accessToken;
    public final AccountRepository repository;
    public final MutableLiveData resource;

    public HelpFeedbackViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        UserEntity user = AppPreferences.Companion.getUser(application);
        // With no saved user or no token, accessToken is the empty string, never null.
        String token = "";
        String userToken;
        if (user != null && (userToken = user.getAccessToken()) != null) {
            token = userToken;
        }
        this.accessToken = token;
        NornevioNetwork nornevioNetwork = NornevioNetwork.INSTANCE;
        NornevioService nornevio = nornevioNetwork.getNornevio();
        Intrinsics.checkNotNullExpressionValue(nornevio, "NornevioNetwork.nornevio");
        this.repository = new AccountRepository(application, nornevio);
        this.resource = new MutableLiveData<>();
    }
}
