/*
 * Runnable that scrolls the recycler view of a PhotoDetailActivity, with the target and the mode
 * fixed at construction so it can run later.
 */
package app.photodetail;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.nornevio.ui.profile.photoDetail.PhotoDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollRunnable implements Runnable {

    public final int position;
    public final PhotoDetailActivity activity;
    public final int mode;

    public ScrollRunnable(PhotoDetailActivity activity, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        // Copied to a local so mode 0 can increment it without changing the field; running again
        // gives the same target.
        int position = this.position;
        PhotoDetailActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                {
                    // Smoothly scrolls to the item after the given position
                    boolean liked = PhotoDetailActivity.isLiked;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    RecyclerView recyclerView = activity.getBinding().recyclerView;
                    // Mode 0 targets the item after the stored one: position 4 scrolls smoothly to
                    // item 5.
                    position++;
                    recyclerView.smoothScrollToPosition(position);
                    return;
                }
            default:
                {
                    boolean liked = PhotoDetailActivity.isLiked;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Any mode other than 0 jumps straight to the stored position without
                    // animation; position 4 shows item 4.
                    activity.getBinding().recyclerView.scrollToPosition(position);
                    return;
                }
        }
    }
}
