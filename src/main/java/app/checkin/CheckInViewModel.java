package app.checkin;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;

import repository.ServiceHolder;

import kotlin.Lazy;

import bundles.BundleFactory;

public final class CheckInViewModel extends AndroidViewModel {

    public final Lazy lazyValue;

    public final ServiceHolder serviceHolder;

    public final MutableLiveData statusData;

    public final MutableLiveData eventsData;

    public CheckInViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        // lazyValue comes from BundleFactory.lazyFor with selector 7.
        this.lazyValue = BundleFactory.lazyFor(application, 7);
        NornevioService nornevio = NornevioNetwork.INSTANCE.getNornevio();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nornevio, "NornevioNetwork.nornevio");
        // The service holder is built once per view model on the shared network service.
        this.serviceHolder = new ServiceHolder(application, nornevio);
        // EventCheckInCollector posts to both fields: statusData gets raw status resources and
        // eventsData gets the grouped events.
        this.statusData = new MutableLiveData<>();
        this.eventsData = new MutableLiveData<>();
    }
}
