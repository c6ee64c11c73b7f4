package app.follow;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;

import app.repository.UserRepository;

import ie.g0_2;
import ie.h1_2;
import ie.o1_2;

import j9.a_2;

/**
 * Loads the follower and following lists of a user and applies follow changes, posting progress
 * through LiveData.
 */
public final class FollowViewModel extends AndroidViewModel {

    public final oe.c_2 dispatcher;
    public final jb.j_2 paginator$delegate;
    public final UserRepository nornevioRepository;

    public final MutableLiveData followersLiveData;

    public final MutableLiveData followingLiveData;
    public final MutableLiveData followResult;
    /**
     * Set back to true by every refresh. Search requests start only while it is true.
     */
    public boolean firstLoad;

    public int page;

    public o1_2 searchJob;

    public FollowViewModel(Application application) {
        super(application);
        this.dispatcher = g0_2.b;
        a_2.k(application, "application");
        this.paginator$delegate = jc.h_2.p(application, 23);
        NornevioService nornevio = NornevioNetwork.INSTANCE.getNornevio();
        a_2.j(nornevio, "NornevioNetwork.nornevio");
        this.nornevioRepository = new UserRepository(nornevio);
        this.followersLiveData = new MutableLiveData();
        this.followingLiveData = new MutableLiveData();
        this.followResult = new MutableLiveData();
        this.firstLoad = true;
    }

    public final void dispatch(a_2 action) {
        if (action instanceof SearchAction) {
            SearchAction search = (SearchAction)action;
            // A refresh resets paging and first-load state before any new request is started.
            if (search.refresh) {
                h1_2 job = searchJob;
                if (job != null) {
                    job.b(null);
                }

                page = 0;
                firstLoad = true;
            }

            // Only a first load starts a request. With firstLoad false, a non-refresh search
            // action does nothing.
            if (firstLoad) {
                UserSearchSource source = search.type;
                String followersQuery;
                boolean hasQuery;
                String query;
                // Queries of one character or less are sent as an empty query.
                if (a_2.d(source, UserListType.FOLLOWERS)) {
                    query = search.query;
                    followersQuery = "";
                    if (query != null) {
                        boolean longEnough;
                        // Example: "a" is sent as "" and "ab" as "ab". A null query also becomes
                        // "".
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
                        followersLiveData.postValue(new Resource.Loading<>(null, 1, null));
                        // The launched job is kept in searchJob, which a later refresh reaches
                        // before resetting.
                        searchJob = a3.b_2.G(ViewModelKt.getViewModelScope(this), dispatcher, new FetchFollowersJob(this, followersQuery, search.userId, null), 2);
                    }
                } else if (a_2.d(source, UserListType.FOLLOWING)) {

                    String followingQuery = search.query;

                    hasQuery = false;
                    if (followingQuery != null && followingQuery.length() > 1) {
                        hasQuery = true;
                    }

                    if (!hasQuery) {
                        followingQuery = "";
                    }

                    // The following list has its own LiveData, so the two lists update
                    // independently.
                    followingLiveData.postValue(new Resource.Loading<>(null, 1, null));
                    searchJob = a3.b_2.G(ViewModelKt.getViewModelScope(this), dispatcher, new FetchFollowingsJob(this, followingQuery, search.userId, null), 2);
                }
            }
        } else if (action instanceof SetFollowAction) {
            SetFollowAction setFollow = (SetFollowAction)action;
            // Follow changes are not stored in searchJob, so a search refresh never touches them.
            a3.b_2.G(ViewModelKt.getViewModelScope(this), dispatcher, new FollowUnfollowJob(setFollow.isFollow, this, setFollow.user, null), 2);
        }
    }
}
