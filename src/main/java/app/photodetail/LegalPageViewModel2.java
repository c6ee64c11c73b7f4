package app.photodetail;

import android.app.Application;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;

import app.nornevio.main.LazyFactory;
import app.repository.UserRepository;
import app.tabs.ChildCommentViewHolder;
import kotlin.Lazy;
import jc.h_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

/**
 * Matches LegalPageViewModel except for the argument 27 and the settings source, so changes to
 * shared behaviour usually belong in both.
 */
public final class LegalPageViewModel2 extends ChildCommentViewHolder {

    public final UserRepository repository;
    public final Lazy userSettings;
    public final Lazy appPrefs;

    public LegalPageViewModel2(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        this.appPrefs = h_2.p(application, 27);
        NornevioService nornevio = NornevioNetwork.INSTANCE.getNornevio();
        Intrinsics.checkNotNullExpressionValue(nornevio, "NornevioNetwork.nornevio");
        this.repository = new UserRepository(nornevio);

        userSettings = LazyKt.lazy(LazyFactory.legalPage2Settings);
    }

    @Override
    public final String getTitle() {
        // The title is the app name, as in LegalPageViewModel.
        String string = getApplication().getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "getApplication<Applicati…String(R.string.app_name)");
        return string;
    }
}
