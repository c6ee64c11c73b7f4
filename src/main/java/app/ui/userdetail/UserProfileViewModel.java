/*
 * Holds the state of the profile screens for the follow, block, load and ticket requests. Each
 * request method first posts Resource.Loading to its own LiveData and then launches a loader
 * coroutine in viewModelScope, so observers see Loading before anything the loader posts. userId
 * starts as the signed-in user's id and is replaced, together with role, only by
 * updateUserIdAndRole. Three LiveData are created on first access through Lazy delegates; the
 * others are created in the constructor.
 */
package app.ui.userdetail;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.Role;
import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.data.local.AppPreferences;
import com.dalvinor.nornevio.data.local.EventsDatabase;
import com.dalvinor.nornevio.data.local.EventsRoomDataSource;
import com.dalvinor.nornevio.data.local.RoomKt;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;
import com.dalvinor.nornevio.data.remote.EventsDbDataSource;

import app.repository.NornevioRepository;
import app.repository.EventsRepository;
import app.repository.UserRepository;
import app.coroutines.CoroutineLauncher;
import kotlin.LazyKt;
import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

/**
 * ViewModel for user-profile screens. Reads the signed-in user's id from [AppPreferences] at construction and
 * exposes LiveData for follow, load and block requests, some of them created lazily.
 */
public final class UserProfileViewModel extends AndroidViewModel {

  /**
   * Read on the first getCurrentUser call, so it returns the user stored at that moment, whereas
   * userId below reads the store during construction.
   */
  @NotNull public final Lazy<UserEntity> currentUserLazy =
      LazyKt.lazy(() -> AppPreferences.Companion.getUser(getApplication()));

  /**
   * Field initializers run after super(application), so getApplication already returns the
   * application here.
   */
  public String userId =
      AppPreferences.Companion.getUser(getApplication().getApplicationContext()).getId();


  @NotNull public final UserRepository followRepository;

  public final MutableLiveData loadLiveData;

  @NotNull
  public final Lazy followersLiveData$delegate =
      LazyKt.lazy(MutableLiveData::new);

  @NotNull
  public final Lazy followLiveData$delegate =
      LazyKt.lazy(MutableLiveData::new);

  @NotNull
  public final Lazy followActionLiveData$delegate =
      LazyKt.lazy(MutableLiveData::new);

  public final MutableLiveData profileLiveData;

  public final MutableLiveData blockLiveData;

  public final MutableLiveData reportLiveData;

  @NotNull public final EventsRepository eventsRepository;

  public final MutableLiveData blockUserLiveData;

  @NotNull public final NornevioRepository userRepository;

  public UserProfileViewModel(@NotNull Application application) {
    super(application);
    AppPreferences.Companion.getUser(application.getApplicationContext()).getRole();
    NornevioNetwork network = NornevioNetwork.INSTANCE;
    // Each repository gets its service from a separate getNornevio call on the same network
    // object.
    NornevioService nornevio = network.getNornevio();
    this.followRepository = new UserRepository(nornevio);
    NornevioService eventsNornevio = network.getNornevio();
    EventsDatabase database = RoomKt.getDatabase(application);
    EventsRoomDataSource roomSource = new EventsRoomDataSource(database);
    EventsDbDataSource dbSource = new EventsDbDataSource();
    this.eventsRepository = new EventsRepository(eventsNornevio, roomSource, dbSource);
    NornevioService userNornevio = network.getNornevio();
    this.userRepository = new NornevioRepository(application, userNornevio, 0);
    this.loadLiveData = new MutableLiveData();
    this.profileLiveData = new MutableLiveData();
    this.blockLiveData = new MutableLiveData();
    this.reportLiveData = new MutableLiveData();
    this.blockUserLiveData = new MutableLiveData();
  }


  @NotNull
  public final UserEntity getCurrentUser() {
    return (UserEntity) currentUserLazy.getValue();
  }

  public final void refreshProfile(boolean follow) {
    // Follow and unfollow share this LiveData: true requests a follow, false an unfollow, as the
    // follow button passes them.
    getFollowLiveData().postValue(new Resource.Loading<>(null));
    // The lambda ignores its scope argument and hands the continuation to the loader, which gets
    // this view model and the follow flag.
    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> BlockUserLoaderKt.blockUserLoader(this, follow, c), 3);
  }

  public final void sendFollowAction(Boolean value) {
    // Follow actions report through their own LiveData, kept apart from the follow requests above.
    getFollowActionLiveData().postValue(new Resource.Loading<>(null));
    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> UserFlagLoaderKt.userFlagLoader(this, value, c), 3);
  }

  public final void loadData() {
    loadLiveData.postValue(new Resource.Loading<>(null));
    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> UserLoaderKt.userLoader(this, c), 3);
  }

  public final MutableLiveData getFollowersLiveData() {
    // The delegate creates the LiveData on the first call and returns that same instance
    // afterwards, so code posting to it and code observing it share one object.
    return (MutableLiveData) followersLiveData$delegate.getValue();
  }

  public final MutableLiveData getFollowLiveData() {
    return (MutableLiveData) followLiveData$delegate.getValue();
  }

  public final void blockUser(String userId) {
    // The id comes from the parameter, not the userId field, so blocking does not depend on
    // updateUserIdAndRole having run.
    blockUserLiveData.postValue(new Resource.Loading<>(null));
    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> new BlockUserResultCoroutine(this, userId).invoke(c), 3);
  }

  public final MutableLiveData getFollowActionLiveData() {
    return (MutableLiveData) followActionLiveData$delegate.getValue();
  }

  /** The role of the profile shown; set with its id. */
  public Role role;

  /** Points this view model at the profile [userId] of the given role. */
  public final void updateUserIdAndRole(Role role, String userId) {
    // Until this runs, userId still holds the signed-in user's id and role stays null.
    this.role = role;
    this.userId = userId;
  }

  /** Loads the tickets the user collected into followersLiveData. */
  public final void loadTickets() {
    // Ticket results go to followersLiveData, so an observer of that LiveData sees ticket loads
    // too.
    getFollowersLiveData().postValue(new Resource.Loading<>(null));
    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> CollectablesLoaderStarterKt.collectablesLoaderStarter(this, c), 3);
  }

  /** Follow requests of the profile shown; the seller's profile only reports their errors. */
  public final MutableLiveData getUserStatus() {
    // This returns the same instance as getFollowLiveData, so status observers and follow
    // observers share one stream.
    return getFollowLiveData();
  }

  /** The profile shown, as loadUserStatus (loadData) loads it. */
  public final MutableLiveData getCurrentUserStatus() {
    return loadLiveData;
  }

  public final void loadUserStatus() {
    // Results land in loadLiveData, which getCurrentUserStatus returns.
    loadData();
  }
}
