package app.ui.userdetail;

import android.view.View;

import com.dalvinor.nornevio.data.entities.UserProfileEntity;
import com.dalvinor.nornevio.ui.dialogs.BlockReportDialog;

import app.chat.ChatIntentFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 — message button: when the user is blocked it asks the view model to toggle the block;
 * otherwise it either closes the activity (when launched from chat) or opens the chat with that user.
 * Kind 1 — shows a [BlockReportDialog] for the profile and wires its two callbacks.
 */
public final class BlockReportClickListener implements View.OnClickListener {
    public final int kind;
    public final UserProfileEntity profile;
    public final BaseUserProfileActivity activity;

    /**
     * Kind 0 — message button.
     */
    public BlockReportClickListener(UserProfileEntity profile, BaseUserProfileActivity activity) {
        this.kind = 0;
        this.profile = profile;
        this.activity = activity;
    }

    /**
     * Kind 1 — block/report dialog.
     */
    public BlockReportClickListener(BaseUserProfileActivity activity, UserProfileEntity profile) {
        this.kind = 1;
        this.activity = activity;
        this.profile = profile;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Comparing against Boolean.TRUE treats a null blocked flag as not blocked, so an
                // unknown state takes the finish-or-chat path.
                if (Intrinsics.areEqual(profile.getBlocked(), Boolean.TRUE)) {
                    activity.getViewModel().blockUser(profile.getId());
                } else if (activity.getIntent().getBooleanExtra("EXTRA_FROM_CHAT", false)) {
                    activity.finish();
                } else {
                    activity.startActivity(ChatIntentFactory.createChatIntent(activity, profile.getId()));
                }
                return;
            default:
                {
                    // The id and the block state are read when the dialog opens. The dialog and
                    // both callbacks act on those values, not on later changes to the profile.
                    String userId = profile.getId();
                    boolean blocked = Intrinsics.areEqual(profile.getBlocked(), Boolean.TRUE);
                    BlockReportDialog dialog = ChatIntentFactory.newBlockReportDialog(blocked);
                    // Both callbacks are assigned before show(), so they are in place before any
                    // dialog button can be pressed.
                    dialog.onBlockClick = new ReportActionHandler(0, activity, userId);
                    dialog.onReportClick = new BlockReasonHandler(1, activity, userId);
                    dialog.show(activity.getSupportFragmentManager(), null);
                    return;
                }
        }
    }
}
