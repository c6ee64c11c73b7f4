package app.artistdetail;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.data.local.EventsDatabase;
import com.dalvinor.nornevio.data.local.EventsRoomDataSource;
import com.dalvinor.nornevio.data.local.RoomKt;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;
import com.dalvinor.nornevio.data.remote.EventsDbDataSource;

import app.repository.ArtistRepository;
import app.repository.NornevioRepository;
import app.repository.EventsRepository;
import app.repository.UserRepository;
import app.session.BundleFactory;
import app.tabs.BaseViewModel;
import app.tabs.TabPageFactory;

/**
 * Each load method posts a Loading resource first, then launches its coroutine in viewModelScope.
 * That work is cancelled when the view model is cleared.
 */
public final class ProfileViewModel extends BaseViewModel {
    public final EventsRepository eventRepository;
    public final MutableLiveData followResult;
    public final NornevioRepository featureRepository;
    public final jb.j_2 collectablesState; // ✅ lazy
    /**
     * The field named userRepository holds an ArtistRepository, while artistRepository holds a
     * UserRepository; go by the types when calling them.
     */
    public final ArtistRepository userRepository;
    public final jb.j_2 reviewsState;
    public final MutableLiveData refreshResult;
    public final jb.j_2 defaultFilter;
    public final jb.j_2 sellsState;
    public final MutableLiveData blockResult;
    public final MutableLiveData searchResult;
    public final jb.j_2 cacheTrigger;
    public final jb.j_2 currentUser;
    public final MutableLiveData chatResult;
    public String currentUserId;
    public final jb.j_2 favouritesState;
    public final UserRepository artistRepository;
    public final jb.j_2 fetchResult; // ✅ lazy

    public ProfileViewModel(Application application) {
        super(application);
        j9.a_2.k(application, "application");

        this.currentUser = BundleFactory.lazyCurrentUser(application, 0);

        // All four repositories share the one NornevioNetwork.nornevio service, and each read is checked
        // for non-null before use.
        NornevioNetwork nornevioNetwork = NornevioNetwork.INSTANCE;
        NornevioService nornevio = nornevioNetwork.getNornevio();
        j9.a_2.j(nornevio, "NornevioNetwork.nornevio");
        this.artistRepository = new UserRepository(nornevio);

        NornevioService nornevio2 = nornevioNetwork.getNornevio();
        j9.a_2.j(nornevio2, "NornevioNetwork.nornevio");
        this.userRepository = new ArtistRepository(nornevio2);
        this.defaultFilter = ze.d.G(TabPageFactory.repositoryHolder);

        NornevioService nornevio3 = nornevioNetwork.getNornevio();
        j9.a_2.j(nornevio3, "NornevioNetwork.nornevio");
        // The events repository combines the remote service with EventsRoomDataSource over the app
        // database and with EventsDbDataSource.
        EventsDatabase database = RoomKt.getDatabase(application);
        EventsRoomDataSource eventsRoomDataSource = new EventsRoomDataSource(database);
        EventsDbDataSource eventsDbDataSource = new EventsDbDataSource();
        this.eventRepository = new EventsRepository(nornevio3, eventsRoomDataSource, eventsDbDataSource);

        NornevioService nornevio4 = nornevioNetwork.getNornevio();
        j9.a_2.j(nornevio4, "NornevioNetwork.nornevio");
        this.featureRepository = new NornevioRepository(application, nornevio4, 0);

        this.searchResult = new MutableLiveData();
        this.refreshResult = new MutableLiveData();
        this.fetchResult = ze.d.G(TabPageFactory.newsState);
        this.reviewsState = ze.d.G(TabPageFactory.userState);
        this.sellsState = ze.d.G(TabPageFactory.dataState);
        this.favouritesState = ze.d.G(TabPageFactory.rumorState);
        this.cacheTrigger = ze.d.G(TabPageFactory.refreshState);
        this.collectablesState = ze.d.G(TabPageFactory.eventState);

        this.followResult = new MutableLiveData();
        this.chatResult = new MutableLiveData();
        this.blockResult = new MutableLiveData();
    }

    @Override
    public final String getAppName() {
        String string = getApplication().getString(R.string.app_name);
        j9.a_2.j(string, "getApplication<Applicati…String(R.string.app_name)");
        return string;
    }

    /**
     * Casts the held value; a null value is returned as null.
     */
    public final UserEntity getCurrentUser() {
        return (UserEntity) this.currentUser.getValue();
    }

    public final void reloadUser(boolean z) {
        // postValue is asynchronous. A Loading value and a fast result posted before the main
        // thread runs can collapse into only the result.
        getFetchResult().postValue(new Resource.Loading(null, 1, null));
        // The flag z is passed unchanged to ArtistLoader.
        a3.b_2.G(ViewModelKt.getViewModelScope(this), null, new ArtistLoader(this, null, z), 3);
    }

    public final void searchArtists(String query) {
        this.searchResult.postValue(new Resource.Loading(null, 1, null));
        a3.b_2.G(ViewModelKt.getViewModelScope(this), null, new FetchArtistCoroutine(this, query, null), 3);
    }

    public final void loadFavourites() {
        ((MutableLiveData) this.favouritesState.getValue()).postValue(new Resource.Loading(null, 1, null));
        a3.b_2.G(ViewModelKt.getViewModelScope(this), null, new LoadLabelsCoroutine(this, null), 3);
    }

    /**
     * Observers of this load must watch refreshResult; the coroutine launched is
     * LoadArtistCoroutine.
     */
    public final void loadTickets() {
        this.refreshResult.postValue(new Resource.Loading(null, 1, null));
        a3.b_2.G(ViewModelKt.getViewModelScope(this), null, new LoadArtistCoroutine(this, null), 3);
    }

    public final void loadReviews() {
        ((MutableLiveData) this.reviewsState.getValue()).postValue(new Resource.Loading(null, 1, null));
        a3.b_2.G(ViewModelKt.getViewModelScope(this), null, new LoadArtistTracksCoroutine(this, null), 3);
    }

    public final MutableLiveData getSellsState() {
        return (MutableLiveData) this.sellsState.getValue();
    }

    public final MutableLiveData getCollectablesState() {
        return (MutableLiveData) this.collectablesState.getValue(); // ✅ lazy getter
    }

    public final MutableLiveData getFetchResult() {
        return (MutableLiveData) this.fetchResult.getValue(); // ✅ lazy getter
    }

    /**
     * Launches UnblockUserResultCoroutine for userId. ArtistClickListener calls this only when the
     * artist is already blocked.
     */
    public final void blockUser(String userId) {
        j9.a_2.k(userId, "userId");
        this.blockResult.postValue(new Resource.Loading(null, 1, null));
        a3.b_2.G(ViewModelKt.getViewModelScope(this), null, new UnblockUserResultCoroutine(this, userId, null), 3);
    }
}
