package app.checkin;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dalvinor.nornevio.data.Resource;

import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;

import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.data.local.AppPreferences;

import app.repository.ServiceHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInViewModel extends AndroidViewModel {

    public final Lazy<String> lazyValue;

    public final ServiceHolder serviceHolder;

    public final MutableLiveData<Resource<?>> statusData;

    public final MutableLiveData<Resource<?>> eventsData;

    public CheckInViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // The access token of the stored user, read once on first use; the check-in calls send it.
        this.lazyValue = LazyKt.lazy(() -> {
            UserEntity user = AppPreferences.Companion.getUser(application);
            return user != null ? user.getAccessToken() : null;
        });
        NornevioService nornevio = NornevioNetwork.INSTANCE.getNornevio();
        Intrinsics.checkNotNullExpressionValue(nornevio, "NornevioNetwork.nornevio");
        // The service holder is built once per view model on the shared network service.
        this.serviceHolder = new ServiceHolder(application, nornevio);
        // EventCheckInCollector posts to both fields: statusData gets raw status resources and
        // eventsData gets the grouped events.
        this.statusData = new MutableLiveData<>();
        this.eventsData = new MutableLiveData<>();
    }
}
