/*
 * Android view model that holds a UserRepository, the IO dispatcher, a lazily built value from
 * UserProvider and a LiveData for loading results.
 */
package content;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.UserRepository;
import app.reviews.UserProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ContentViewModel extends AndroidViewModel {
    public final CoroutineDispatcher dispatcher;
    public final UserRepository searchRepository;
    public final Lazy contentFlow$delegate;
    public final MutableLiveData loadingResult;
    public final MutableLiveData contentResult;

    public ContentViewModel(Application app, UserRepository repository) {
        super(app);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        this.searchRepository = repository;
        this.dispatcher = dispatcher;
        this.contentFlow$delegate = LazyKt.lazy(new UserProvider(app, 6));
        this.loadingResult = new MutableLiveData();
        // contentResult is the same MutableLiveData object as loadingResult, so a value posted to
        // either is seen by observers of both.
        this.contentResult = this.loadingResult;
    }
}
