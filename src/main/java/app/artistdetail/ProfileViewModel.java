/*
 * Backs the artist profile screens. Each load or action method first posts Resource.Loading to its
 * own LiveData, then launches a coroutine in viewModelScope that receives this view model.
 * Observers therefore see a loading state before any result, and the work is cancelled when the
 * view model is cleared. Several LiveData are built lazily on first access through their Lazy
 * delegates; searchResult, refreshResult and the follow, chat and block results are created in the
 * constructor. Some getters and loaders are aliases: getSearchResult, getArtist and getUser share
 * searchResult, and fetchArtist and loadUser both call searchArtists.
 */
package app.artistdetail;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.ArtistEntity;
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
import app.tabs.BaseViewModel;
import app.tabs.TabPageFactory;

public final class ProfileViewModel extends BaseViewModel {
    public final EventsRepository eventRepository;
    public final MutableLiveData followResult;
    public final NornevioRepository featureRepository;
    public final kotlin.Lazy collectablesState$delegate; // ✅ lazy
    public final ArtistRepository userRepository;
    public final kotlin.Lazy reviewsState$delegate;
    public final MutableLiveData refreshResult;
    public final kotlin.Lazy defaultFilter;
    public final kotlin.Lazy sellsState$delegate;
    public final MutableLiveData blockResult;
    public final MutableLiveData searchResult;
    public final kotlin.Lazy cacheTrigger$delegate;
    public final kotlin.Lazy currentUser$delegate;
    public final MutableLiveData chatResult;
    public String artistId;
    /** The new event's picture, sent with it when one was chosen. */
    public android.graphics.Bitmap image;
    public final kotlin.Lazy favouritesState$delegate;
    public final UserRepository artistRepository;
    public final kotlin.Lazy fetchResult$delegate; // ✅ lazy

    /**
     * Builds every repository once, here, from the same application. The lazy LiveData holders
     * cost nothing until their getters run.
     */
    public ProfileViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");

        // The current user is read through UserProvider only when getCurrentUser is first called,
        // and the result is then kept for the view model's life.
        this.currentUser$delegate = kotlin.LazyKt.lazy(new app.reviews.UserProvider(application, 0));

        // All four repositories share the one NornevioNetwork.nornevio service, and each read is checked
        // for non-null before use.
        NornevioNetwork nornevioNetwork = NornevioNetwork.INSTANCE;
        NornevioService nornevio = nornevioNetwork.getNornevio();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nornevio, "NornevioNetwork.nornevio");
        this.artistRepository = new UserRepository(nornevio);

        NornevioService nornevio2 = nornevioNetwork.getNornevio();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nornevio2, "NornevioNetwork.nornevio");
        this.userRepository = new ArtistRepository(nornevio2);
        this.defaultFilter = kotlin.LazyKt.lazy(TabPageFactory.repositoryHolder);

        NornevioService nornevio3 = nornevioNetwork.getNornevio();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nornevio3, "NornevioNetwork.nornevio");
        // The events repository is the only one that also gets a local source built on the
        // application's Room database, plus an EventsDbDataSource.
        EventsDatabase database = RoomKt.getDatabase(application);
        EventsRoomDataSource eventsRoomDataSource = new EventsRoomDataSource(database);
        EventsDbDataSource eventsDbDataSource = new EventsDbDataSource();
        this.eventRepository = new EventsRepository(nornevio3, eventsRoomDataSource, eventsDbDataSource);

        NornevioService nornevio4 = nornevioNetwork.getNornevio();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nornevio4, "NornevioNetwork.nornevio");
        this.featureRepository = new NornevioRepository(application, nornevio4, 0);

        this.searchResult = new MutableLiveData();
        this.refreshResult = new MutableLiveData();
        // Each lazy takes its initializer from TabPageFactory. The getters below cast the value it
        // yields to MutableLiveData, so the factory must supply that type.
        this.fetchResult$delegate = kotlin.LazyKt.lazy(TabPageFactory.newsState);
        this.reviewsState$delegate = kotlin.LazyKt.lazy(TabPageFactory.userState);
        this.sellsState$delegate = kotlin.LazyKt.lazy(TabPageFactory.dataState);
        this.favouritesState$delegate = kotlin.LazyKt.lazy(TabPageFactory.rumorState);
        this.cacheTrigger$delegate = kotlin.LazyKt.lazy(TabPageFactory.refreshState);
        this.collectablesState$delegate = kotlin.LazyKt.lazy(TabPageFactory.eventState);

        this.followResult = new MutableLiveData();
        this.chatResult = new MutableLiveData();
        this.blockResult = new MutableLiveData();
    }

    @Override
    public final String getTitle() {
        // The title is the app name from resources, not the artist's name.
        String string = getApplication().getString(R.string.app_name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getApplication<Applicati…String(R.string.app_name)");
        return string;
    }

    public final UserEntity getCurrentUser() {
        // The cast assumes UserProvider yields a UserEntity, and the first call here is what runs
        // the provider.
        return (UserEntity) this.currentUser$delegate.getValue();
    }

    public final void reloadUser(boolean z) {
        // Loading goes out first so the UI can show progress. postValue may be called off the main
        // thread, and if two values are posted before delivery, observers receive only the later
        // one.
        getFetchResult().postValue(new Resource.Loading(null));
        // The flag z is passed through to ArtistLoader unchanged.
        app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> new ArtistLoader(this, z).invoke(c), 3);
    }

    public final void searchArtists(String query) {
        this.searchResult.postValue(new Resource.Loading(null));
        // The query goes to FetchArtistCoroutine as is. fetchArtist and loadUser send an artist id
        // through this same path.
        app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> new FetchArtistCoroutine(this, query).invoke(c), 3);
    }

    /**
     * Touching favouritesState here creates its LiveData if no observer has asked for it yet.
     */
    public final void loadFavourites() {
        ((MutableLiveData) this.favouritesState$delegate.getValue()).postValue(new Resource.Loading(null));
        app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> new LoadLabelsCoroutine(this).invoke(c), 3);
    }

    public final void loadTickets() {
        // refreshResult is the same LiveData that blockStatus returns.
        this.refreshResult.postValue(new Resource.Loading(null));
        app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> new LoadArtistCoroutine(this).invoke(s, c), 3);
    }

    public final void loadReviews() {
        ((MutableLiveData) this.reviewsState$delegate.getValue()).postValue(new Resource.Loading(null));
        app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> new LoadArtistTracksCoroutine(this).invoke(s, c), 3);
    }

    public final MutableLiveData getSellsState() {
        return (MutableLiveData) this.sellsState$delegate.getValue();
    }

    public final MutableLiveData getCollectablesState() {
        return (MutableLiveData) this.collectablesState$delegate.getValue(); // ✅ lazy getter
    }

    /**
     * The first call builds this LiveData from TabPageFactory.newsState. reloadUser posts to it,
     * and getFollowStatus returns it.
     */
    public final MutableLiveData getFetchResult() {
        return (MutableLiveData) this.fetchResult$delegate.getValue(); // ✅ lazy getter
    }

    public final void blockUser(String userId) {
        // A null id fails here, before Loading is posted to blockResult.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userId");
        this.blockResult.postValue(new Resource.Loading(null));
        // The work runs in UnblockUserResultCoroutine with the given id, after blockResult has
        // been marked loading.
        app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> new UnblockUserResultCoroutine(this, userId).invoke(s, c), 3);
    }

    public final MutableLiveData getReviewsState() {
        return (MutableLiveData) this.reviewsState$delegate.getValue();
    }

    public final MutableLiveData getFavouritesState() {
        return (MutableLiveData) this.favouritesState$delegate.getValue();
    }

    public final MutableLiveData getCacheTrigger() {
        return (MutableLiveData) this.cacheTrigger$delegate.getValue();
    }

    /** The artist of the screen (loaded by fetchArtist/loadUser into searchResult). */
    public final MutableLiveData<Resource<ArtistEntity>> getSearchResult() {
        return this.searchResult;
    }

    /**
     * Returns the same object as getSearchResult and getUser, so observing any of them sees the
     * same updates.
     */
    public final MutableLiveData getArtist() {
        return this.searchResult;
    }

    public final MutableLiveData getUser() {
        return this.searchResult;
    }

    /** Loads the artist [artistId] into searchResult. */
    public final void fetchArtist(String artistId) {
        searchArtists(artistId);
    }

    public final void loadUser(String artistId) {
        searchArtists(artistId);
    }

    /** The artist's profile as a user (followers, follow state), loaded by reloadUser. */
    public final MutableLiveData getFollowStatus() {
        // Alias of getFetchResult, which holds reloadUser's results.
        return getFetchResult();
    }

    /** The artist read again after its page is shown (loadTickets); only its errors are shown. */
    public final MutableLiveData blockStatus() {
        return this.refreshResult;
    }

    /** The follow of the artist, as the follow button asks for it (setFollowing). */
    public final kotlin.Lazy followState$delegate = kotlin.LazyKt.lazy(MutableLiveData::new);

    /**
     * The LiveData is created on the first call through MutableLiveData::new, so it holds no value
     * until setFollowing posts one.
     */
    public final MutableLiveData getFollowState() {
        return (MutableLiveData) this.followState$delegate.getValue();
    }

    /** Opens the gallery for the event picture (BaseViewModel.pickImage); the pick comes out of uploadResult. */
    public final void open(android.app.Activity activity) {
        pickImage(activity);
    }

    /** Follows (true) or unfollows the artist of the screen. */
    public final void setFollowing(boolean follow) {
        // follow is handed to followArtist along with this view model. The Loading posted first
        // lets the button show progress while the work runs.
        getFollowState().postValue(new Resource.Loading(null));
        app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> FollowArtistCoroutineKt.followArtist(this, follow, c), 3);
    }

    /** Adds a new event of the artist with [title] and no description (AddEditEventPublisher, no event id yet); the result goes to cacheTrigger. */
    public final void addEvent(String title) {
        // Unlike the loaders, this method posts no Loading state before the launch.
        app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> new AddEditEventPublisher(this, null, title, "").publish(c), 3);
    }
}
