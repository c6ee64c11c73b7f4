/*
 * Holds the check-in screen's state: a lazily computed string from UserProvider, a ServiceHolder
 * built over the shared network service, and two live-data slots that collectors fill. The
 * constructor only sets up these fields and loads nothing.
 */
package app.checkin;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dalvinor.nornevio.data.Resource;

import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;


import app.repository.ServiceHolder;
import app.reviews.UserProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInViewModel extends AndroidViewModel {

    public final Lazy<String> lazyValue;

    public final ServiceHolder serviceHolder;

    /**
     * EventCheckInCollector kind 0 posts each resource it receives here, unchanged.
     */
    public final MutableLiveData<Resource<?>> statusData;

    /**
     * Gets a sorted list of CheckInEntity rows on success, or an error resource that holds only
     * the error type.
     */
    public final MutableLiveData<Resource<?>> eventsData;

    public CheckInViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // lazyValue comes from UserProvider with type 7: the stored user's access token.
        this.lazyValue = (Lazy) LazyKt.lazy(new UserProvider(application, 7));
        NornevioService nornevio = NornevioNetwork.INSTANCE.getNornevio();
        Intrinsics.checkNotNullExpressionValue(nornevio, "NornevioNetwork.nornevio");
        this.serviceHolder = new ServiceHolder(application, nornevio);
        this.statusData = new MutableLiveData<>();
        this.eventsData = new MutableLiveData<>();
    }
}
