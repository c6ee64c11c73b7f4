/*
 * View model behind the invite-friends screen. It owns the PhoneNumberUtil that ContactsLoader
 * uses and a repository on the shared network service. It also holds lazily created LiveData for
 * the contact list and for invite results. Its contacts field, once non-null, lets loadContacts
 * answer without touching the address book.
 */
package invite;

import android.app.Application;
import android.content.ContentResolver;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.Contact;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;

import java.util.List;

import kotlin.Lazy;

import app.repository.UserRepository;

import app.util.BundleFactory;

import kotlin.LazyKt;

import app.tabs.TabPageFactory;

import kotlin.jvm.internal.Intrinsics;

public final class InviteFriendsViewModel extends AndroidViewModel {
    public final UserRepository repository;
    /**
     * Both LiveData objects are built from TabPageFactory factories the first time their getters
     * are called.
     */
    public final Lazy contactsLiveData$delegate = LazyKt.lazy(TabPageFactory.statusState);
    public final Lazy pageLiveData$delegate = LazyKt.lazy(TabPageFactory.pageState);
    public final io.michaelrocks.libphonenumber.android.PhoneNumberUtil phoneUtil;
    public final Lazy cache$delegate;
    public List<Contact> contacts;

    public InviteFriendsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.cache$delegate = BundleFactory.createLazy(application, 10);
        NornevioService nornevio = NornevioNetwork.INSTANCE.getNornevio();
        Intrinsics.checkNotNullExpressionValue(nornevio, "NornevioNetwork.nornevio");
        this.repository = new UserRepository(nornevio);
        // Created once per view model and read directly by ContactsLoader through this field.
        this.phoneUtil = io.michaelrocks.libphonenumber.android.PhoneNumberUtil.createInstance(application);
    }

    /** The signed-in user, read once. */
    public final Lazy<com.dalvinor.nornevio.data.entities.UserEntity> getCache() {
        return this.cache$delegate;
    }

    /** The results of sending invites, which InviteObserver kind 1 shows. */
    public final MutableLiveData getPageLiveData() {
        return (MutableLiveData) this.pageLiveData$delegate.getValue();
    }

    /**
     * Receives the Resource.Loading and Resource.Success values that loadContacts posts.
     */
    public final MutableLiveData getContactsLiveData() {
        return (MutableLiveData) this.contactsLiveData$delegate.getValue();
    }

    public final void loadContacts(ContentResolver contentResolver) {
        // A cached list short-circuits the load: it is posted as Success at once and no coroutine
        // starts.
        if (this.contacts != null) {
            MutableLiveData contactsLiveData = getContactsLiveData();
            List<Contact> list = this.contacts;
            Intrinsics.checkNotNull(list);
            contactsLiveData.postValue(new Resource.Success<>(list));
            return;
        }
        // postValue can be called from any thread; the value reaches observers on the main thread.
        getContactsLiveData().postValue(new Resource.Loading<>(null, 1, null));
        // Runs ContactSyncJob in viewModelScope, so the job is cancelled when the view model is
        // cleared.
        app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> new ContactSyncJob(this, contentResolver).run(continuation), 3);
    }

    /**
     * Keeps only the characters that Character.isDigit accepts, which includes non-ASCII digits,
     * e.g. "+1 (555) 010-0000" gives "15550100000". A null str throws a NullPointerException at
     * str.length().
     */
    public static final String digitsOnly(InviteFriendsViewModel inviteFriendsViewModel, String str) {
        StringBuilder sb2 = new StringBuilder();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char c = str.charAt(i);
            if (Character.isDigit(c)) {
                sb2.append(c);
            }
        }
        String sb3 = sb2.toString();
        Intrinsics.checkNotNullExpressionValue(sb3, "filterTo(StringBuilder(), predicate).toString()");
        return sb3;
    }
}
