/*
 * Holds the profile screen's state as LiveData fields and starts its network work as coroutines in
 * the view-model scope, so that work is cancelled when the view model is cleared. Three
 * repositories are built at construction on services from the same network object. Each public
 * action hands this view model to a coroutine function that fills the matching LiveData. Actions
 * that show progress post a Loading value before launching, so observers see it before any result.
 * The ticket LiveData and the session token are created lazily on first use.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.OrderTicketEntity;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;

import app.coroutines.CoroutineLauncher;


import kotlin.Lazy;

import app.reviews.UserProvider;

import app.repository.NornevioRepository;
import app.repository.TicketRepository;
import app.repository.UserRepository;

import app.tabs.BaseViewModel;

import kotlin.LazyKt;

/**
 * Each repository gets the service from the shared NornevioNetwork instance.
 */
public final class ProfileViewModel extends BaseViewModel {
    public final MutableLiveData profileLiveData;
    public final MutableLiveData userLiveData;
    public final MutableLiveData friendsLiveData;
    public final UserRepository accountRepository;
    public final TicketRepository repository;
    public final MutableLiveData loadingState;
    public final MutableLiveData updateState;
    public final MutableLiveData errorState;
    public final NornevioRepository feedRepository;
    public final Lazy ticketsLazy;
    public final Lazy sessionToken;

    public ProfileViewModel(Application application) {
        super(application);

        // Computed on the first getSessionToken call and cached, so later calls return the same
        // value.
        sessionToken = LazyKt.lazy(new UserProvider(application, 4));
        NornevioNetwork network = NornevioNetwork.INSTANCE;
        NornevioService nornevio = network.getNornevio();
        repository = new TicketRepository(nornevio);
        NornevioService nornevio1 = network.getNornevio();
        accountRepository = new UserRepository(nornevio1);
        NornevioService nornevio2 = network.getNornevio();
        feedRepository = new NornevioRepository(nornevio2, 2);
        profileLiveData = new MutableLiveData<>();
        userLiveData = new MutableLiveData<>();
        friendsLiveData = new MutableLiveData<>();
        // Created only when getTicketsLiveData is first called. Every later call returns this same
        // instance, so observers and updateTicket share one LiveData.
        ticketsLazy = LazyKt.lazy(MutableLiveData::new);
        loadingState = new MutableLiveData<>();
        updateState = new MutableLiveData<>();
        errorState = new MutableLiveData<>();
    }

    @Override
    public final String getTitle() {
        // Always the app name resource, resolved through the Application's resources.
        String title = this.getApplication().getString(R.string.app_name);
        return title;
    }

    public final String getSessionToken() {
        return (String) this.sessionToken.getValue();
    }

    public final void refresh() {
        // Posted before the launch so that observers of loadingState see Loading ahead of anything
        // the refresh coroutine posts.
        this.loadingState.postValue(new Resource.Loading<>(null));
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> v7.RefreshProfileKt.refreshProfile(this, c), 3);
    }

    /** Fetches the user's orders into profileLiveData, in the view-model scope. */
    public final void loadPurchases() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> v7.LoadPurchasesKt.loadPurchases(this, c), 3);
    }

    public final MutableLiveData<Resource<kotlin.Pair<OrderTicketEntity, String>>> getTicketsLiveData() {
        return (MutableLiveData) this.ticketsLazy.getValue();
    }

    public final void updateTicket(OrderTicketEntity entidad, String address) {
        // The ticket LiveData goes to Loading first. The mint coroutine receives the entity and
        // the address unchanged.
        this.getTicketsLiveData().postValue(new Resource.Loading<>(null));
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> v7.MintTicketKt.mintTicket(this, entidad, address, c), 3);
    }

    /** Makes the signed-in user's profile private or public; the result goes to errorState. */
    /** Fetches the server time into updateState (Loading first), in the view-model scope. */
    public final void loadServerTimeAsync() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> v7.FetchServerTimeKt.fetchServerTime(this, c), 3);
    }

    public final void editPrivacy(boolean privacy) {
        // Passes the requested privacy flag straight to the coroutine. Nothing is posted here, so
        // any state change comes from that coroutine.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> ChangePrivacyLaunchCoroutineKt.changePrivacyLaunch(this, privacy, c), 3);
    }

    /** Saves the edited names, DNI, gender and the new pictures; the result goes to userLiveData. */
    public final void updateProfile(String firstName, String lastName, String dni, com.dalvinor.nornevio.data.Gender gender, android.graphics.Bitmap profileBitmap, android.graphics.Bitmap bannerBitmap) {
        // Both bitmaps and the text fields go to the save coroutine as given, and no Loading value
        // is posted here first.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> v7.SaveProfileKt.saveProfile(this, firstName, lastName, dni, gender, profileBitmap, bannerBitmap, c), 3);
    }
}
