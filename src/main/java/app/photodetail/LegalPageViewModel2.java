/*
 * Builds the same repository, lazy preferences holder and lazy MutableLiveData as
 * LegalPageViewModel, but exposes only the title and that LiveData. This class itself never posts
 * a value to it.
 */
package app.photodetail;

import android.app.Application;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;

import androidx.lifecycle.MutableLiveData;
import app.reviews.UserProvider;
import app.repository.UserRepository;
import app.tabs.BaseViewModel;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class LegalPageViewModel2 extends BaseViewModel {

    public final UserRepository repository;
    public final Lazy userSettings$delegate;
    public final Lazy appPrefs;

    public LegalPageViewModel2(Application application) {
        super(application);
        // Throws for a null application, though only after super has already received it.
        Intrinsics.checkNotNullParameter(application, "application");

        this.appPrefs = LazyKt.lazy(new UserProvider(application, 0));
        NornevioService nornevio = NornevioNetwork.INSTANCE.getNornevio();
        Intrinsics.checkNotNullExpressionValue(nornevio, "NornevioNetwork.nornevio");
        this.repository = new UserRepository(nornevio);

        // The method reference creates an empty MutableLiveData only on the first getUserSettings
        // call; later calls return that same object.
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
}
