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
import app.reviews.UserProvider;
import kotlin.LazyKt;
import androidx.lifecycle.ViewModelKt;
import app.coroutines.CoroutineLauncher;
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
    public final MutableLiveData<com.dalvinor.nornevio.data.Resource<?>> reportState;
    public final MutableLiveData commentState;
    public final MutableLiveData descState;
    public final MutableLiveData followState;
    /** The picture itself: its image and description. */
    public final MutableLiveData pictureState = new MutableLiveData();
    /**
     * This is null until something outside the class sets it.
     */
    public String currentPictureId;
    /** The owner of the picture shown. */
    public String userId;
    public final CoroutineDispatcher dispatcher = Dispatchers.getIO();

    public PhotoDetailViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.userData = LazyKt.lazy(new UserProvider(application, 0));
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

    /** Loads who liked the picture; the result goes to deleteState. */
    public final void loadLikers(String pictureId) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> LoadLikersTaskKt.loadLikersTask(this, pictureId, c), 3);
    }

    /** Loads who posted the picture; the result goes to followState. */
    public final void loadPictureOwner(String pictureId) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> PictureRequestsKt.loadPictureProfile(this, pictureId, c), 3);
    }

    /** Reports the picture for the given reason; the result goes to descState. */
    public final void reportPicture(String pictureId, String reason) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> ReportPictureTaskKt.reportPictureTask(this, reason, pictureId, c), 3);
    }

    /** Likes or unlikes a comment of the picture. */
    public final void toggleLikeComment(String commentId) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> ToggleLikeCommentPictureKt.toggleLikeCommentPicture(this, commentId, c), 3);
    }

    /** Loads the picture itself (image and description); the result goes to pictureState. */
    public final void loadPictureDetail(String pictureId) {
        this.pictureState.postValue(new com.dalvinor.nornevio.data.Resource.Loading<>(null));
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> PictureRequestsKt.loadPictureDetail(this, pictureId, c), 3);
    }

    /** Reports a comment of the picture for the given reason; the result goes to loadingState. */
    public final void reportComment(String pictureId, String commentId, String reason) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (s, c) -> PictureCommentTaskKt.pictureCommentTask(this, pictureId, commentId, reason, c), 3);
    }
}
