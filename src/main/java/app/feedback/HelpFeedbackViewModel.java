/*
 * Holds the state behind the help and feedback screen: the stored user's access token, an account
 * repository built on the shared network service, and a LiveData that carries the current Resource
 * to the UI. sendEvent and the click listener both post Loading to that LiveData. They then launch
 * a help or feedback coroutine in the view model's scope, which later posts its result there.
 */
package app.feedback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.coroutines.CoroutineLauncher;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.Resource;
import feedback.HelpFeedbackEvent;

import app.repository.AccountRepository;

import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.data.local.AppPreferences;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;

import kotlin.jvm.internal.Intrinsics;

public final class HelpFeedbackViewModel extends AndroidViewModel {
    public final String accessToken;
    public final AccountRepository repository;
    public final MutableLiveData<Resource<?>> resource;

    public HelpFeedbackViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        UserEntity user = AppPreferences.Companion.getUser(application);
        // The token stays empty when no user is stored or the user has no token, so the field is
        // never null.
        String token = "";
        String userToken;
        if (user != null && (userToken = user.getAccessToken()) != null) {
            token = userToken;
        }
        this.accessToken = token;
        NornevioNetwork nornevioNetwork = NornevioNetwork.INSTANCE;
        NornevioService nornevio = nornevioNetwork.getNornevio();
        Intrinsics.checkNotNullExpressionValue(nornevio, "NornevioNetwork.nornevio");
        // The repository gets the application context and the same service instance that
        // NornevioNetwork.getNornevio returns.
        this.repository = new AccountRepository(application, nornevio);
        this.resource = new MutableLiveData<>();
    }

    /**
     * Sends the chosen request at once, titled with the option the user tapped: help for the first
     * option, a comment for the second. The server answers by the account's e-mail.
     */
    public final void sendEvent(HelpFeedbackEvent event) {
        // postValue may be called from any thread, and the value reaches observers on the main
        // thread.
        resource.postValue(new Resource.Loading(null, 1, null));
        // Any event other than OptionOne, including null, takes the feedback path. The chosen
        // option's string becomes the subject, and the message is empty.
        if (event == HelpFeedbackEvent.OptionOne) {
            String title = getApplication().getString(R.string.bind_help_option_one);
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new SendHelpCoroutine(this, title, "", null), 3);
        } else {
            String title = getApplication().getString(R.string.bind_help_option_two);
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new SendFeedbackCoroutine(this, title, "", null), 3);
        }
    }
}
