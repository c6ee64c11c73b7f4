package app.chat;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvinor.nornevio.data.entities.ConversationEntity;
import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.data.local.AppPreferences;
import com.dalvinor.nornevio.ui.chat.ChatActivity;

import app.coroutines.CoroutineLauncher;

import analytics.AnalyticsHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ChatClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final int action;

    public ChatClickListener(ChatActivity chatActivity, int action) {
        this.action = action;
        this.activity = chatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        ChatActivity chatActivity = this.activity;
        switch (action) {
            case 0: {
                int stable = ChatActivity.$stable;
                Intrinsics.checkNotNullParameter(chatActivity, "");
                chatActivity.finish();
                return;
            }
            case 1: {
                int stable = ChatActivity.$stable;
                Intrinsics.checkNotNullParameter(chatActivity, "");
                FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                Bundle bundle = new Bundle();
                UserEntity user = AppPreferences.Companion.getUser(chatActivity);
                if (user != null) {
                    String id = user.getId();
                    Intrinsics.checkNotNullParameter(id, "value");
                    bundle.putString("app_user_id", id);
                }
                analytics.logEvent("app_tapped_button_enviar_mensaje", bundle);
                String message = chatActivity.getBinding().editMessage.getText().toString();
                if (message.length() == 0) {
                    return;
                }
                ConversationEntity conversationEntity = chatActivity.conversation;
                String contactId = conversationEntity != null ? conversationEntity.getContactId(chatActivity) : "";
                String extraContactId = chatActivity.contactId;
                if ((extraContactId == null || extraContactId.length() == 0 ? 1 : 0) == 0) {
                    contactId = chatActivity.contactId;
                    Intrinsics.checkNotNull(contactId);
                }
                String targetContactId = contactId;
                ChatViewModel viewModel = chatActivity.getViewModel();
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(targetContactId, "contactId");
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (scope, continuation) -> SendMessageCoroutineKt.sendMessage(chatActivity, targetContactId, viewModel, message, continuation), 3);
                chatActivity.getBinding().editMessage.setText("");
                return;
            }
            default: {
                int stable = ChatActivity.$stable;
                Intrinsics.checkNotNullParameter(chatActivity, "");
                chatActivity.onOptionsClicked();
                return;
            }
        }
    }
}
