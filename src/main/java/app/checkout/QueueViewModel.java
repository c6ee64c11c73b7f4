/*
 * Holds the LiveData that a queue and checkout screen observes, along with a ticket repository
 * built on the shared network service. The queue listener created here is the variant-0 adapter,
 * so Queue-it callbacks given to it arrive as QueueEvent values in queueEvents. refresh first
 * posts a Loading resource and then starts the fee load in the view-model scope. That coroutine is
 * cancelled when the view model is cleared.
 */
package app.checkout;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.firebase.FBAppVersion;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import app.reviews.UserProvider;
import app.repository.TicketRepository;

public final class QueueViewModel extends AndroidViewModel {
    public final FBAppVersion appVersion;
    public final MutableLiveData<Resource<?>> paymentState;
    public final MutableLiveData queueEvents;
    public final QueueEventAdapter queueListener;
    public final MutableLiveData<Resource<?>> queueStatus;
    public final TicketRepository repository;
    public final MutableLiveData resourceState;
    public final Lazy serviceLazy;
    public final MutableLiveData sessionState;
    /** Set to true once the queue has let the user through. */
    public final MutableLiveData<Boolean> finished = new MutableLiveData<>();

    public QueueViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // The lazy wrapper builds its value only on first access, not when the view model is
        // constructed.
        this.serviceLazy = LazyKt.lazy(new UserProvider(application, 8));
        NornevioService nornevioService = NornevioNetwork.INSTANCE.getNornevio();
        Intrinsics.checkNotNullExpressionValue(nornevioService, "NornevioNetwork.nornevio");
        this.repository = new TicketRepository(nornevioService);
        this.appVersion = new FBAppVersion(application);
        this.resourceState = new MutableLiveData();
        this.paymentState = new MutableLiveData();
        this.sessionState = new MutableLiveData();
        this.queueEvents = new MutableLiveData();
        this.queueStatus = new MutableLiveData();
        // queueEvents is assigned before the adapter is built, so any callback that reaches it has
        // a holder to post to.
        this.queueListener = new QueueEventAdapter(this, 0);
    }

    public final void refresh() {
        // Loading is posted before the launch. If the coroutine posts again before the main thread
        // delivers, observers receive only the later value.
        this.resourceState.postValue(new Resource.Loading());
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FeeLoadCoroutineKt.feeLoadCoroutine(this, continuation));
    }
}
