/*
 * View model whose constructor builds a UserRepository over the network service, plus two lazy
 * holders: one for app preferences and one for a MutableLiveData of results. updateDescription
 * launches a coroutine in the view model's scope that runs updatePictureDescriptionTask with this
 * instance, so the task can reach the repository and the LiveData fields. Observers read results
 * through getUserSettings, and getTitle supplies the application name as the screen title.
 */
package app.photodetail;

import android.app.Application;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import app.reviews.UserProvider;
import app.repository.UserRepository;
import app.tabs.BaseViewModel;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LegalPageViewModel extends BaseViewModel {

    public final UserRepository repository;
    public final Lazy userSettings$delegate;
    public final Lazy appPrefs;

    public LegalPageViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // The UserProvider's work only runs the first time the lazy value is read.
        this.appPrefs = LazyKt.lazy(new UserProvider(application, 0));
        NornevioService nornevio = NornevioNetwork.INSTANCE.getNornevio();
        Intrinsics.checkNotNullExpressionValue(nornevio, "NornevioNetwork.nornevio");
        // The service comes from the shared NornevioNetwork instance. Only the repository wrapping it
        // is per view model.
        this.repository = new UserRepository(nornevio);
        userSettings$delegate = LazyKt.lazy(MutableLiveData::new);
    }

    @Override
    public final String getTitle() {
        String string = getApplication().getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "getApplication<Applicati…String(R.string.app_name)");
        return string;
    }

    /** The result of the last picture request, made on first use. */
    public final MutableLiveData getUserSettings() {
        return (MutableLiveData) userSettings$delegate.getValue();
    }

    /** Saves the picture's new description (updatePictureDescriptionTask); the result goes to userSettings. */
    public final void updateDescription(String pictureId, String description) {
        // The coroutine is tied to viewModelScope, so it is cancelled when this view model is
        // cleared. The picture id and description are captured as passed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> UpdatePictureDescriptionTaskKt.updatePictureDescriptionTask(this, pictureId, description, continuation));
    }
}
