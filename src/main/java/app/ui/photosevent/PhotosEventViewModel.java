/*
 * View model for the photos-event screen. It builds a user repository on the shared network
 * service and reports the app name as its title. It also keeps a lazily created user lookup, a
 * photos LiveData and a mutable userId.
 */
package app.ui.photosevent;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;

import kotlin.Lazy;

import app.repository.UserRepository;

import app.reviews.UserProvider;
import kotlin.LazyKt;
import com.dalvinor.nornevio.data.entities.UserEntity;

import app.tabs.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PhotosEventViewModel extends BaseViewModel {

    public final UserRepository repository;
    public String userId;
    public final MutableLiveData photos = new MutableLiveData();
    public final Lazy cache$delegate;

    public PhotosEventViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // LazyKt.lazy defers the UserProvider until the first getValue() call and reuses that
        // single result afterwards.
        this.cache$delegate = LazyKt.lazy(new UserProvider(application, 0));
        NornevioService nornevio = NornevioNetwork.INSTANCE.getNornevio();
        Intrinsics.checkNotNullExpressionValue(nornevio, "NornevioNetwork.nornevio");
        this.repository = new UserRepository(nornevio);
    }

    @Override
    public final String getTitle() {
        // Resolved from the application's resources on every call, so it follows the current
        // locale.
        String string = getApplication().getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "getApplication<Applicati…String(R.string.app_name)");
        return string;
    }

    /** The signed-in user, read from the preferences on first use. */
    @SuppressWarnings("unchecked")
    public final Lazy<UserEntity> getUser() {
        // Returns the Lazy itself, so nothing is read until the caller calls getValue().
        return (Lazy<UserEntity>) cache$delegate;
    }
}
