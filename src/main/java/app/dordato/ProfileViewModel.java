/*
 * Backs the profile screens. It reads the stored user at construction, builds account and artist
 * repositories on the shared network client, and exposes LiveData holders for profile, countries,
 * photo and messages. refreshProfile and loadLabelsDordaTo each start a coroutine in the
 * view-model scope that fills these holders, so callers return at once and observers see the
 * updates later. countries and statusLiveData are the same object, so a post through either name
 * reaches observers of both.
 */
package app.dordato;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.data.local.AppPreferences;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;

import app.tabs.BaseViewModel;
import app.repository.AccountRepository;
import app.repository.ArtistRepository;

public final class ProfileViewModel extends BaseViewModel {

    public final AccountRepository authRepository;
    public final ArtistRepository profileRepository;
    /**
     * Read once from AppPreferences at construction and never reassigned.
     */
    public final UserEntity user;
    /**
     * Built by the LAZY_STATE initializer on first access, not during construction.
     */
    public final kotlin.Lazy lazyState;
    public final MutableLiveData profileLiveData;
    public final MutableLiveData statusLiveData;
    /** statusLiveData (the countries refreshProfile loads), under the name the country search reads it by. */
    public final MutableLiveData countries;
    public final MutableLiveData photoLiveData;
    public final MutableLiveData messageLiveData;

    public ProfileViewModel(Application application) {

        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");

        this.user = AppPreferences.Companion.getUser(application);
        this.authRepository = new AccountRepository(application, NornevioNetwork.INSTANCE.getNornevio());
        this.profileRepository = new ArtistRepository(NornevioNetwork.INSTANCE.getNornevio());
        this.lazyState = kotlin.LazyKt.lazy(lambdas.LazyInitializers.LAZY_STATE);
        this.profileLiveData = new MutableLiveData();
        this.statusLiveData = new MutableLiveData();
        // Aliasing, rather than creating a second holder, keeps the two names in step with no
        // copying between them.
        this.countries = this.statusLiveData;
        this.photoLiveData = new MutableLiveData();
        this.messageLiveData = new MutableLiveData();
    }

    @Override
    public final String getTitle() {
        String string = getApplication().getString(R.string.app_name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getApplication<Applicati…String(R.string.app_name)");
        return string;
    }

    public final void refreshProfile() {

        // No job handle is kept and nothing is cancelled, so overlapping calls each run and may
        // each post.
        app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> new ArtistFetchCoroutine(this).run(c), 3);
    }

    /** Loads the labels into messageLiveData, then the artist into photoLiveData, in the view-model scope. */
    public final void loadLabelsDordaTo() {
        app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> new LabelsLoadCoroutine(this).run(c), 3);
    }
}
