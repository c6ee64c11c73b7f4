package app.chat;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.firebase.FBConversation;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;

import app.nornevio.callbacks.SwitchCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import app.util.BundleFactory;

import app.repository.UserRepository;

import app.ui.adapters.MultiLambda;

public final class ConversationListViewModel extends AndroidViewModel {
    public final Lazy contactsLazy;
    public final Lazy conversationsLazy;
    public final FBConversation firebaseConversation;
    public final MutableLiveData conversationsData;
    public final UserRepository repository;
    public final MutableLiveData loadingData;


    public ConversationListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.contactsLazy = BundleFactory.createLazy(application, 5);
        this.conversationsLazy = BundleFactory.createLazy(application, 6);
        NornevioService nornevioService = NornevioNetwork.INSTANCE.getNornevio();
        Intrinsics.checkNotNullExpressionValue(nornevioService, "NornevioNetwork.nornevio");
        this.repository = new UserRepository(nornevioService);
        this.firebaseConversation = new FBConversation(application);
        this.conversationsData = new MutableLiveData();
        new MutableLiveData();
        this.loadingData = new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
    }

    public final void loadConversations(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.loadingData.postValue(new Resource.Loading<>(null, 1, null));
        this.firebaseConversation.getAllConversations(new MultiLambda(4, this, context), new SwitchCallback(this, 8));
    }
}
