/*
 * Runs user search and follow actions for the search screen as coroutines in the view-model scope.
 * search keeps one job at a time by cancelling the previous one, and it posts Loading to
 * queryResults before starting the new task. Follow changes post Loading to a lazily built
 * LiveData and then run a follow task. The repositories are created at construction from the
 * shared network object's service.
 */
package app.search;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.ShortUserEntity;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;

import app.reviews.UserProvider;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.nornevio.main.LazyFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.repository.NornevioRepository;
import app.repository.UserRepository;


public final class SearchViewModel extends AndroidViewModel {

    public final UserRepository searchRepository;
    public final MutableLiveData queryResults;
    /**
     * Null until the first search, and afterwards the job of the latest search.
     */
    public Job searchJob;
    public final Lazy suggestionsLazy;
    public final Lazy usersLiveData;
    public final NornevioRepository friendRepository;

    public SearchViewModel(Application application) {
        super(application);

        // The stored user's access token (UserProvider type 7), read only on first use.
        this.suggestionsLazy = LazyKt.lazy(new UserProvider(application, 7));
        NornevioNetwork network = NornevioNetwork.INSTANCE;
        NornevioService nornevio = network.getNornevio();
        this.friendRepository = new NornevioRepository(application, nornevio);
        NornevioService nornevio1 = network.getNornevio();
        this.searchRepository = new UserRepository(nornevio1);
        this.queryResults = new MutableLiveData<>();
        new MutableLiveData<>();
        this.usersLiveData = LazyKt.lazy(LazyFactory.Companion.getFACTORY_1());
    }

    public final void toggleFollow(ShortUserEntity shortUser, boolean follow) {
        ((MutableLiveData) this.usersLiveData.getValue()).postValue(new Resource.Loading<>(null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new FollowToggleTask(follow, this, shortUser).run(c));
    }

    /** A follow button of the results: follows [shortUser] when [follow], else unfollows. */
    public final void submit(ShortUserEntity shortUser, boolean follow) {
        toggleFollow(shortUser, follow);
    }

    public final void search(String query) {
        Job job = this.searchJob;
        if (job != null) {
            // Cancels a still-running earlier search so that it stops competing with the new
            // query.
            job.cancel(null);
        }

        this.queryResults.postValue(new Resource.Loading<>(null));
        this.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SearchTask(this, query).run(c));
    }
}
