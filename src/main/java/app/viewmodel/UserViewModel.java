/*
 * Runs a follow-status change for a user in the background and reports progress through LiveData.
 * It holds a repository over the shared Nornevio network service and a current user that is built
 * lazily. submit posts Loading on the result LiveData, then runs followStatusSuspend in the view
 * model's scope, so the work stops when the view model is cleared.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.ShortUserEntity;
import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;


import kotlin.Lazy;
import kotlin.LazyKt;

import app.repository.UserRepository;

import app.reviews.UserProvider;
import kotlin.jvm.internal.Intrinsics;
import app.coroutines.CoroutineLauncher;

public final class UserViewModel extends AndroidViewModel {

    public final UserRepository repository;
    public String selectedValue;

    public final Lazy userLazy;

    public final MutableLiveData<com.dalvinor.nornevio.data.Resource<java.util.List<com.dalvinor.nornevio.data.entities.ShortUserEntity>>> loadingLiveData = new MutableLiveData<>();

    /**
     * Built on the first getResultLiveData call. Kotlin's default lazy mode is synchronized, so
     * every caller gets the same instance.
     */
    public final Lazy resultLiveDataLazy = LazyKt.lazy(MutableLiveData::new);

    public UserViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // UserProvider builds the user from the application only when getUser is first called, and
        // that instance is reused afterwards.
        this.userLazy = LazyKt.lazy(new UserProvider(application, 0));
        NornevioService nornevio = NornevioNetwork.INSTANCE.getNornevio();
        Intrinsics.checkNotNullExpressionValue(nornevio, "NornevioNetwork.nornevio");
        this.repository = new UserRepository(nornevio);
    }

    public final MutableLiveData getResultLiveData() {
        return (MutableLiveData) this.resultLiveDataLazy.getValue();
    }

    public final UserEntity getUser() {
        return (UserEntity) this.userLazy.getValue();
    }

    public final void submit(ShortUserEntity shortUser, boolean follow) {
        Intrinsics.checkNotNullParameter(shortUser, "shortUser");
        // postValue works from any thread. Posting Loading before the launch puts it ahead of any
        // result the coroutine posts.
        getResultLiveData().postValue(new Resource.Loading<>(null));
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> FollowStatusSuspendKt.followStatusSuspend(this, shortUser, follow, c), 3);
    }
}
