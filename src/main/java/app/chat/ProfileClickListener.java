package app.chat;

import android.content.Intent;
import android.view.View;

import com.dalvinor.nornevio.data.entities.UserProfileEntity;
import com.dalvinor.nornevio.ui.chat.ChatActivity;
import com.dalvinor.nornevio.ui.dialogs.BlockReportDialog;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;


public final class ProfileClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final int action;
    public final UserProfileEntity profile;

    public ProfileClickListener(ChatActivity chatActivity, UserProfileEntity userProfileEntity, int action) {
        this.action = action;
        this.activity = chatActivity;
        this.profile = userProfileEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        UserProfileEntity userProfileEntity = this.profile;
        ChatActivity chatActivity = this.activity;
        switch (action) {
            case 0: {
                int stable = ChatActivity.$stable;
                Intrinsics.checkNotNullParameter(chatActivity, "");
                String id = userProfileEntity.getId();
                BlockReportDialog blockReportDialog = ChatIntentFactory.newBlockReportDialog(false);
                blockReportDialog.onBlockClick = new BlockUserAction(chatActivity, id, 0);
                blockReportDialog.onReportClick = new ReportBlockCallback(chatActivity, id, 1);
                blockReportDialog.show(chatActivity.getSupportFragmentManager(), (String) null);
                return;
            }
            case 1: {
                int stable = ChatActivity.$stable;
                Intrinsics.checkNotNullParameter(chatActivity, "");
                Intent intent = ViewUtils.profileIntent(chatActivity, userProfileEntity.toShortUser());
                if (intent != null) {
                    intent.putExtra("EXTRA_FROM_CHAT", true);
                }
                chatActivity.startActivity(intent);
                return;
            }
            default: {
                int stable = ChatActivity.$stable;
                Intrinsics.checkNotNullParameter(chatActivity, "");
                Intent intent = ViewUtils.profileIntent(chatActivity, userProfileEntity.toShortUser());
                if (intent != null) {
                    intent.putExtra("EXTRA_FROM_CHAT", true);
                }
                chatActivity.startActivity(intent);
                return;
            }
        }
    }
}
