/*
 * Turns follow-screen actions into background work on the IO dispatcher. dispatch handles two
 * kinds of action. A SearchAction posts Loading to the followers or following LiveData and
 * launches a fetch job. A SetFollowAction launches a follow or unfollow job. The running search is
 * kept in searchJob and the last search in lastSearch, and loadMoreItems uses both to ask for a
 * later page only when no search is running. A refresh cancels the running search and resets page
 * and firstLoad before the new fetch is launched.
 */
package app.follow;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;

import app.repository.UserRepository;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

public final class FollowViewModel extends AndroidViewModel {

    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    /**
     * A lazy value built from a UserProvider over the application, read through getPaginator.
     */
    public final kotlin.Lazy paginator$delegate;
    public final UserRepository nornevioRepository;

    public final MutableLiveData followersLiveData;

    public final MutableLiveData followingLiveData;
    public final MutableLiveData followResult;
    /**
     * Gates the fetch in dispatch. A refreshing search sets it back to true.
     */
    public boolean firstLoad;

    /**
     * Reset to 0 by every refreshing search.
     */
    public int page;

    /**
     * The job of the most recent search launch. A refresh cancels it, and loadMoreItems checks it.
     */
    public Job searchJob;

    /** The last search dispatched; loadMoreItems asks for its next page. */
    public SearchAction lastSearch;

    public FollowViewModel(Application application) {
        super(application);
        this.dispatcher = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(application, "application");
        this.paginator$delegate = kotlin.LazyKt.lazy(new app.reviews.UserProvider(application, 4));
        NornevioService nornevio = NornevioNetwork.INSTANCE.getNornevio();
        Intrinsics.checkNotNullExpressionValue(nornevio, "NornevioNetwork.nornevio");
        this.nornevioRepository = new UserRepository(nornevio);
        this.followersLiveData = new MutableLiveData();
        this.followingLiveData = new MutableLiveData();
        this.followResult = new MutableLiveData();
        this.firstLoad = true;
    }

    /**
     * SearchAction and SetFollowAction are the only action types handled here; any other
     * FollowAction is ignored.
     */
    public final void dispatch(FollowAction action) {
        if (action instanceof SearchAction) {
            SearchAction search = (SearchAction)action;
            lastSearch = search;
            // The old job is cancelled before page and firstLoad are reset, so its results do not
            // mix with the new search.
            if (search.refresh) {
                Job job = searchJob;
                if (job != null) {
                    job.cancel((java.util.concurrent.CancellationException) null);
                }

                page = 0;
                firstLoad = true;
            }

            if (firstLoad) {
                UserSearchSource source = search.type;
                String followersQuery;
                boolean hasQuery;
                String query;
                // Queries of one character or less are sent as an empty query.
                if (Intrinsics.areEqual(source, UserListType.FOLLOWERS)) {
                    query = search.query;
                    followersQuery = "";
                    // A null query stays as the empty string. For example, "a" is sent as "" and
                    // "ab" is sent as "ab".
                    if (query != null) {
                        boolean longEnough;
                        if (query.length() > 1) {
                            longEnough = true;
                        } else {
                            longEnough = false;
                        }

                        if (longEnough) {
                            followersQuery = query;
                        }
                    }

                    if (firstLoad) {
                        followersLiveData.postValue(new Resource.Loading<>(null));
                        String sentQuery = followersQuery;
                        // sentQuery is an effectively final copy for the lambda. The job fetches
                        // followers for search.userId with that query.
                        searchJob = app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), dispatcher, (s, c) -> FetchFollowersJobKt.fetchFollowers(this, sentQuery, search.userId, c), 2);
                    }
                } else if (Intrinsics.areEqual(source, UserListType.FOLLOWING)) {

                    String followingQuery = search.query;

                    hasQuery = false;
                    // Same rule as for followers: null or single-character queries become "".
                    if (followingQuery != null && followingQuery.length() > 1) {
                        hasQuery = true;
                    }

                    if (!hasQuery) {
                        followingQuery = "";
                    }

                    followingLiveData.postValue(new Resource.Loading<>(null));
                    String sentQuery = followingQuery;
                    // Replaces searchJob, so a later refresh cancels this fetch and loadMoreItems
                    // waits for it.
                    searchJob = app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), dispatcher, (s, c) -> FetchFollowingsJobKt.fetchFollowings(this, sentQuery, search.userId, c), 2);
                }
            }
        } else if (action instanceof SetFollowAction) {
            SetFollowAction setFollow = (SetFollowAction)action;
            // The job gets the inverse of isFollow. Its Job is not stored in searchJob, so it does
            // not block loadMoreItems or get cancelled by a refresh.
            app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), dispatcher, (s, c) -> FollowUnfollowJobKt.followUnfollow(this, !setFollow.isFollow, setFollow.user, c), 2);
        }
    }

    /** The access token, read from the stored user on first use. */
    @SuppressWarnings("unchecked")
    public final kotlin.Lazy<String> getPaginator() {
        return (kotlin.Lazy<String>) paginator$delegate;
    }

    /** Asks for the next page of the last search while no request is running. */
    public final void loadMoreItems() {
        SearchAction search = lastSearch;
        if (search != null && (searchJob == null || !searchJob.isActive())) {
            // refresh is false, so page and firstLoad keep their current values and searchJob is
            // not cancelled.
            dispatch(new SearchAction(search.userId, search.query, false, search.type));
        }
    }
}
