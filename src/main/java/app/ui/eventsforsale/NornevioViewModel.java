/*
 * An Android view model that assembles its dependencies once, at construction. It creates a lazily
 * built user-entity holder, a user repository over the shared network service, and an empty live
 * data for resource state. The class itself issues no requests; other code uses repository and
 * posts results to state.
 */
package app.ui.eventsforsale;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;
import com.dalvinor.nornevio.data.Resource;

import app.repository.UserRepository;

import kotlin.Lazy;
import com.dalvinor.nornevio.data.entities.UserEntity;

import kotlin.jvm.internal.Intrinsics;

import app.util.BundleFactory;

public final class NornevioViewModel extends AndroidViewModel {

    public final UserRepository repository;
    public final MutableLiveData<Resource<Object>> state;
    public final Lazy<UserEntity> cache;

    public NornevioViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.cache = BundleFactory.createLazy(application, 15);
        NornevioService nornevio = NornevioNetwork.INSTANCE.getNornevio();
        // Throws at construction if the network singleton returns no service, so the repository
        // never receives null.
        Intrinsics.checkNotNullExpressionValue(nornevio, "NornevioNetwork.nornevio");
        this.repository = new UserRepository(nornevio);
        this.state = new MutableLiveData<>();
    }
}
