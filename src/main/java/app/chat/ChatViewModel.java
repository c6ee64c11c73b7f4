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
import com.google.firebase.firestore.FirebaseFirestore;
import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.data.firebase.DataBaseConstant;
import com.dalvinor.nornevio.data.local.AppPreferences;

import java.util.HashMap;
import java.util.Map;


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

    /** The Firestore chats this view model reads and deletes from. */
    public final FBConversation getNode() {
        return this.firebaseConversation;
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
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> new FetchProfileCoroutine(this, contactId).invoke(continuation), 3);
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
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> PrepareSendMessagesCoroutineKt.prepareSendMessagesCoroutine(this, userIds, message, thirdExtra, firstExtra, secondExtra, continuation), 3);
    }

    /**
     * Marks this chat read: the signed-in user's unread count in the chat's document goes back to
     * 0. Nothing happens before the chat is known.
     */
    public final void readAll() {
        String chatId = this.firebaseConversation.getChatId();
        UserEntity user = AppPreferences.Companion.getUser(getAppContext());
        if (chatId == null || user == null) {
            return;
        }
        String me = user.getId();
        FirebaseFirestore.getInstance().collection(DataBaseConstant.CHATS).document(chatId).get()
                .addOnSuccessListener(document -> {
                    Object counts = document.get("unread");
                    Map<Object, Object> unread = counts instanceof Map ? new HashMap<>((Map<?, ?>) counts) : new HashMap<>();
                    unread.put(me, 0);
                    document.getReference().update("unread", unread);
                });
    }
}
