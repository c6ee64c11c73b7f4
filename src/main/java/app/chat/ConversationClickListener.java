package app.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvinor.nornevio.ui.chat.ConversationActivity;
import com.dalvinor.nornevio.ui.chat.NewConversationActivity;

import analytics.AnalyticsHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationClickListener implements View.OnClickListener {
    public final ConversationActivity activity;
    public final int action;

    public ConversationClickListener(ConversationActivity conversationActivity, int action) {
        this.action = action;
        this.activity = conversationActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ConversationActivity conversationActivity = this.activity;
        switch (action) {
            case 0: {
                int stable = ConversationActivity.$stable;
                Intrinsics.checkNotNullParameter(conversationActivity, "");
                conversationActivity.finish();
                return;
            }
            default: {
                int stable = ConversationActivity.$stable;
                Intrinsics.checkNotNullParameter(conversationActivity, "");
                AnalyticsHolder.analytics.logEvent("app_tapped_button_crear_conversacion", new Bundle());
                conversationActivity.startActivity(new Intent(conversationActivity, NewConversationActivity.class));
                return;
            }
        }
    }
}
