package app.chat;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.MessageEntity;
import com.dalvinor.nornevio.data.firebase.FBConversation;
import com.dalvinor.nornevio.data.remote.NornevioNetwork;
import com.dalvinor.nornevio.data.remote.NornevioService;

import java.util.ArrayList;
import java.util.List;

import app.coroutines.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import app.util.BundleFactory;

import app.repository.UserRepository;

import com.google.firebase.firestore.ListenerRegistration;


public final class ChatViewModel extends AndroidViewModel {
    public final Lazy<String> contactIdState;
    public final Lazy<String> contactState;
    public final MutableLiveData contactData;

    public final MutableLiveData conversationData;

    public final UserRepository repository;
    public final FBConversation firebaseConversation;
    public final MutableLiveData messagesData;
    public final MutableLiveData sendStatus;

    public ArrayList itemsConversation;

    public final MutableLiveData deleteStatus;
    public final MutableLiveData blockStatus;

    public final MutableLiveData userData;
    public final MutableLiveData statusData;
    public final Lazy<String> typingState;

    public ListenerRegistration typingSubscription;
    public ListenerRegistration messagesSubscription;
    public ListenerRegistration conversationSubscription;

    public ChatViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.contactIdState = BundleFactory.createLazy(application, 2);
        this.contactState = BundleFactory.createLazy(application, 3);
        this.typingState = BundleFactory.createLazy(application, 4);

        NornevioService nornevioService = NornevioNetwork.INSTANCE.getNornevio();
        Intrinsics.checkNotNullExpressionValue(nornevioService, "NornevioNetwork.nornevio");
        this.repository = new UserRepository(nornevioService);
        this.firebaseConversation = new FBConversation(application);
        this.messagesData = new MutableLiveData();
        this.contactData = new MutableLiveData();
        this.sendStatus = new MutableLiveData();
        this.deleteStatus = new MutableLiveData();
        this.blockStatus = new MutableLiveData();
        this.conversationData = new MutableLiveData();
        this.userData = new MutableLiveData();
        this.statusData = new MutableLiveData();
    }

    public final String readContactId() {
        return (String) this.contactIdState.getValue();
    }

    public final Context getAppContext() {
        Context applicationContext = this.getApplication().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplication<Application>().applicationContext");
        return applicationContext;
    }

    public final void cancelJobs() {
        ListenerRegistration conversation = this.conversationSubscription;
        if (conversation != null) {
            ((ListenerRegistration) conversation).remove();
        }
        this.conversationSubscription = null;
        ListenerRegistration messages = this.messagesSubscription;
        if (messages != null) {
            ((ListenerRegistration) messages).remove();
        }
        this.messagesSubscription = null;
        ListenerRegistration typing = this.typingSubscription;
        if (typing != null) {
            ((ListenerRegistration) typing).remove();
        }
        this.typingSubscription = null;
    }

    public final void loadContact(String contactId) {
        Intrinsics.checkNotNullParameter(contactId, "contactId");
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new FetchProfileCoroutine(this, contactId, null), 3);
    }

    public final void loadConversation(String conversationId) {
        this.conversationData.postValue(new Resource.Loading<>(null, 1, null));
        this.firebaseConversation.getConversation(conversationId, new ConversationCallback(this, 0), new ConversationCallback(this, 1));
    }

    public final void loadMessages(String contactId) {
        Intrinsics.checkNotNullParameter(contactId, "contactId");
        this.messagesData.postValue(new Resource.Loading<>(null, 1, null));
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new FetchMessagesSuspend(this, contactId, null), 3);
    }

    // Removes the message together with its time item, and the date header if no message is left under it.
    public final void removeMessage(MessageEntity messageEntity) {
        ArrayList list = this.itemsConversation;
        if (list != null) {
            int indexOf = list.indexOf(messageEntity);
            if (indexOf > -1) {
                list.remove(indexOf);
                if (indexOf < list.size() && (list.get(indexOf) instanceof TimeItem)) {
                    list.remove(indexOf);
                }
                if (indexOf == list.size() || (list.get(indexOf) instanceof DateItem)) {
                    indexOf--;
                    if (indexOf >= 0 && (list.get(indexOf) instanceof DateItem)) {
                        list.remove(indexOf);
                    }
                }
            }
        }
    }

    public final void sendMessage(String message, List userIds, String firstExtra, String secondExtra, String thirdExtra) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(userIds, "userIds");
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new PrepareSendMessagesCoroutine(this, userIds, message, thirdExtra, firstExtra, secondExtra, null), 3);
    }
}
