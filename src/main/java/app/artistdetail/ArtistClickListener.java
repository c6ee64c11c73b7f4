package app.artistdetail;

import android.view.View;

import com.dalvinor.nornevio.data.entities.ArtistEntity;
import com.dalvinor.nornevio.ui.artistDetail.ArtistDetailActivity;
import com.dalvinor.nornevio.ui.chat.ChatActivity;
import com.dalvinor.nornevio.ui.dialogs.BlockReportDialog;
import com.dalvinor.nornevio.ui.preview.PreviewFromImageViewActivity;

import app.common.ChatIntentFactory;

public final class ArtistClickListener implements View.OnClickListener {

    public final int mode;

    public final ArtistEntity artist;

    public final ArtistDetailActivity activity;

    /**
     * This constructor always sets mode 1, the message or unblock action.
     */
    public ArtistClickListener(ArtistEntity artistEntity, ArtistDetailActivity artistDetailActivity) {
        this.mode = 1;
        this.artist = artistEntity;
        this.activity = artistDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ArtistEntity artistEntity = this.artist;
        ArtistDetailActivity artistDetailActivity = this.activity;
        switch (mode) {
            // Mode 0 opens the preview screen for the artist's profile picture.
            case 0: {
                int defaultFlag = ArtistDetailActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(artistDetailActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(artistEntity, "$artist");
                artistDetailActivity.startActivity(PreviewFromImageViewActivity.Companion.createIntent(artistDetailActivity, artistEntity.getProfilePicture()));
                return;
            }
            case 1: {
                int defaultFlag = ArtistDetailActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(artistEntity, "$profile");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(artistDetailActivity, "this$0");
                // Only an explicit TRUE counts as blocked; a null value falls through to the chat
                // path. For a blocked artist, blockUser is called on the view model instead of
                // opening a chat.
                if (kotlin.jvm.internal.Intrinsics.areEqual(artistEntity.getBlocked(), Boolean.TRUE)) {
                    artistDetailActivity.getViewModel().blockUser(artistEntity.getId());
                } else {
                    // When the screen was opened from a chat, finishing returns there instead of
                    // stacking another chat screen on top.
                    if (!artistDetailActivity.getIntent().getBooleanExtra("EXTRA_FROM_CHAT", false)) {
                        int chatFlag = ChatActivity.DEFAULT_FLAG;
                        artistDetailActivity.startActivity(ChatIntentFactory.chatIntent(artistDetailActivity, artistEntity.getId()));
                    } else {
                        artistDetailActivity.finish();
                    }
                }
                return;
            }
            // Any other mode shows the block/report dialog. The dialog gets the current blocked
            // state, and the artist id is bound to both handlers.
            default: {
                int defaultFlag = ArtistDetailActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(artistDetailActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(artistEntity, "$profile");
                String id = artistEntity.getId();
                boolean blocked = kotlin.jvm.internal.Intrinsics.areEqual(artistEntity.getBlocked(), Boolean.TRUE);
                int dialogFlag = BlockReportDialog.DEFAULT_FLAG;
                BlockReportDialog dialog = ChatIntentFactory.blockReportDialog(blocked);
                dialog.onBlockClick = new ReportDialogAction(artistDetailActivity, id, 0);
                dialog.onReportClick = new BlockReasonHandler(artistDetailActivity, id, 1);
                dialog.show(artistDetailActivity.getSupportFragmentManager(), (String) null);
                return;
            }
        }
    }

    public ArtistClickListener(ArtistDetailActivity artistDetailActivity, ArtistEntity artistEntity, int mode) {
        this.mode = mode;
        this.activity = artistDetailActivity;
        this.artist = artistEntity;
    }
}
