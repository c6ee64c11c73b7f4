/*
 * Holds one LiveData per friends list plus a shared result stream, and starts coroutines that fill
 * them. Each load method checks a key field; when the key is null it posts an Error to its
 * LiveData and stops, otherwise it usually posts Loading and launches a coroutine in
 * viewModelScope that receives this view model and the page number. The key fields are public and
 * are not assigned in this class, so a caller has to set them before loading or every request ends
 * in an Error. Loaders are called with increasing page numbers by the scroll listener.
 */
package app.friends;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.dalvinor.nornevio.data.ErrorType;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.ShortUserEntity;
import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.data.local.EventsRoomDataSource;
import com.dalvinor.nornevio.data.local.RoomKt;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.EventsDbDataSource;

import kotlin.Lazy;

import app.repository.ArtistRepository;
import app.repository.NornevioRepository;
import app.repository.EventsRepository;
import app.repository.UserRepository;

public final class FriendsViewModel extends AndroidViewModel {

    /**
     * The IO dispatcher is passed only by the two launches in loadFriendsLikes; the other launches
     * pass null.
     */
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    public final Lazy userLazy;

    public final UserRepository likesRepository;

    public final NornevioRepository ticketsRepository;

    public final ArtistRepository attendRepository;

    public final EventsRepository friendsRepository;

    public final MutableLiveData friendsResult;

    public final MutableLiveData attendResult;

    public final MutableLiveData ticketsResult;

    /**
     * Builds its MutableLiveData only on the first getResultLiveData call.
     */
    public final Lazy resultLazy;

    public final MutableLiveData likesPictureResult;

    public final MutableLiveData likesResult;

    /**
     * Not read anywhere in this class.
     */
    public String attendKey;

    public String fallbackKey;

    public String likesKey;

    public String sessionKey;

    public FriendsViewModel(Application application) {
        super(application);
        this.dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        this.userLazy = app.util.BundleFactory.createLazy(application, 9);
        this.likesRepository = new UserRepository(NornevioNetwork.INSTANCE.getNornevio());
        this.ticketsRepository = new NornevioRepository(NornevioNetwork.INSTANCE.getNornevio(), 1);
        this.attendRepository = new ArtistRepository(NornevioNetwork.INSTANCE.getNornevio());
        this.friendsRepository = new EventsRepository(NornevioNetwork.INSTANCE.getNornevio(), new EventsRoomDataSource(RoomKt.getDatabase(application)), new EventsDbDataSource());
        this.friendsResult = new MutableLiveData();
        this.attendResult = new MutableLiveData();
        this.ticketsResult = new MutableLiveData();
        this.resultLazy = kotlin.LazyKt.lazy(MutableLiveData::new);
        this.likesPictureResult = new MutableLiveData();
        this.likesResult = new MutableLiveData();
    }

    public final MutableLiveData getResultLiveData() {
        return (MutableLiveData) this.resultLazy.getValue();
    }

    public final void toggleFriend(ShortUserEntity shortUserEntity, boolean follow) {
		// Loading is posted before the launch and there is no key check, so observers see Loading
		// even when the coroutine fails.
		getResultLiveData().postValue(new Resource.Loading(null, 1, null));
		app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> FollowUserCoroutineKt.followUserCoroutine(follow, this, shortUserEntity, continuation), 3);
	}

    public final void loadFriendsAttend(int i) {
		Log.i("FriendsViewModel", "getFriendsAttend(" + i + ")");
		String key = this.sessionKey;
		// Both the attend and the with-tickets loaders are gated by the session key.
		if (key == null) {
			this.attendResult.postValue(new Resource.Error(ErrorType.Unknown, null, 2, null));
			return;
		}
		this.attendResult.postValue(new Resource.Loading(null, 1, null));
		app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> LoadFriendsCoroutineKt.loadFriendsCoroutine(this, i, continuation), 3);
	}

    public final void loadFriendsLikesPicture(int i) {
		String key = this.likesKey;
		// Gated by likesKey, the same key as loadFriendsLikes, not by the session key.
		if (key == null) {
			this.likesPictureResult.postValue(new Resource.Error(ErrorType.Unknown, null, 2, null));
			return;
		}
		this.likesPictureResult.postValue(new Resource.Loading(null, 1, null));
		app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> FetchNewsFriendsViewsKt.fetchNewsFriendsViews(this, i, continuation), 3);
	}

    public final void loadFriendsWithTickets(int i) {
		Log.i("FriendsViewModel", "getFriendsWithTickets(" + i + ")");
		String key = this.sessionKey;
		if (key == null) {
			this.ticketsResult.postValue(new Resource.Error(ErrorType.Unknown, null, 2, null));
			return;
		}
		this.ticketsResult.postValue(new Resource.Loading(null, 1, null));
		app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> FetchFriendsWithTicketKt.fetchFriendsWithTicket(this, i, continuation), 3);
	}

    public final void loadFriendsLikes(int i) {
        String key = this.likesKey;
		if (key != null) {
			this.likesResult.postValue(new Resource.Loading(null, 1, null));
            app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), this.dispatcher, (scope, continuation) -> FetchNewsFriendsLikeKt.fetchNewsFriendsLike(this, i, continuation), 2);
		} else {
			// Without a likes key, load through the fallback key instead
			if (this.fallbackKey == null) {
				this.likesResult.postValue(new Resource.Error(ErrorType.Unknown, null, 2, null));
				return;
			}
			app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), this.dispatcher, (scope, continuation) -> FetchArtistFollowersKt.fetchArtistFollowers(this, i, continuation), 2);
		}
	}

    /**
     * Triggers the lazy user load on first call and casts its result to UserEntity.
     */
    public final UserEntity getCurrentUser() {
        return (UserEntity) this.userLazy.getValue();
    }
}
