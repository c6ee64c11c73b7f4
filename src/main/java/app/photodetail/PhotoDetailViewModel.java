package app.photodetail;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;

import app.repository.UserRepository;
import app.tabs.BaseViewModel;
import kotlinx.coroutines.Dispatchers;
import kotlin.Lazy;
import app.util.BundleFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Keeps one LiveData per operation so that loading, delete, like, report, comment, description and
 * follow results can be observed separately by the screen.
 */
public final class PhotoDetailViewModel extends BaseViewModel {

    public final Lazy userData;
    public final UserRepository repository;
    public final MutableLiveData loadingState;
    public final MutableLiveData deleteState;
    public final MutableLiveData likeState;
    public final MutableLiveData reportState;
    public final MutableLiveData commentState;
    public final MutableLiveData descState;
    public final MutableLiveData followState;
    /**
     * This is null until something outside the class sets it.
     */
    public String currentPictureId;
    public final CoroutineDispatcher dispatcher = Dispatchers.getIO();

    public PhotoDetailViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.userData = BundleFactory.p(application, 28);
        NornevioService nornevio = NornevioNetwork.INSTANCE.getNornevio();
        Intrinsics.checkNotNullExpressionValue(nornevio, "NornevioNetwork.nornevio");
        this.repository = new UserRepository(nornevio);
        // None of these hold a value at first. Observers receive nothing until the first post.
        this.loadingState = new MutableLiveData();
        this.deleteState = new MutableLiveData();
        this.likeState = new MutableLiveData();
        this.reportState = new MutableLiveData();
        this.commentState = new MutableLiveData();
        this.descState = new MutableLiveData();
        this.followState = new MutableLiveData();
    }

    /**
     * The cast throws ClassCastException if the stored value is not a UserEntity.
     */
    public final UserEntity getUser() {
        return (UserEntity) this.userData.getValue();
    }
}
