package app.search;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.ShortUserEntity;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;

import app.coroutines.CoroutineLauncher;

import app.reviews.ContextLazyInitializer;

import kotlinx.coroutines.Job;

import app.nornevio.main.LazyFactory;

import kotlin.Lazy;

import app.repository.NornevioRepository;
import app.repository.UserRepository;

import kotlin.LazyKt;

public final class SearchViewModel extends AndroidViewModel {

    public final UserRepository searchRepository;
    public final MutableLiveData queryResults;
    public Job searchJob;
    public final Lazy suggestionsLazy;
    public final Lazy usersLiveData;
    public final NornevioRepository friendRepository;

    public SearchViewModel(Application application) {
        super(application);

        // Suggestions are built only on first use.
        this.suggestionsLazy = LazyKt.lazy(new ContextLazyInitializer(application, 7));
        NornevioNetwork network = NornevioNetwork.INSTANCE;
        NornevioService nornevio = network.getNornevio();
        this.friendRepository = new NornevioRepository(application, nornevio, 2);
        NornevioService nornevio1 = network.getNornevio();
        this.searchRepository = new UserRepository(nornevio1);
        this.queryResults = new MutableLiveData<>();
        new MutableLiveData<>();
        this.usersLiveData = LazyKt.lazy(LazyFactory.FOLLOW_LIVE_DATA);
    }

    /**
     * Follow toggles are never cancelled, so several can run at once, all reporting to the same
     * LiveData.
     */
    public final void toggleFollow(ShortUserEntity shortUser, boolean follow) {
        ((MutableLiveData) this.usersLiveData.getValue()).postValue(new Resource.Loading<>(null, 1, null));
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new FollowToggleTask(follow, this, shortUser, null), 3);
    }

    public final void search(String query) {
        // Cancels the previous search so only the newest query keeps running and posting results.
        Job job = this.searchJob;
        if (job != null) {
            job.cancel(null);
        }

        this.queryResults.postValue(new Resource.Loading<>(null, 1, null));
        // The job is kept so the next search can cancel it.
        this.searchJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new SearchTask(this, query, null), 3);
    }
}
