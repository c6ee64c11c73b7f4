package app.chat;

import android.view.View;
import android.view.ViewTreeObserver;

import com.dalvinor.nornevio.ui.chat.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChatActivity activity;
    public final View container;

    public KeyboardLayoutListener(View view, ChatActivity chatActivity) {
        this.container = view;
        this.activity = chatActivity;
    }

    @Override
    public final void onGlobalLayout() {
        int stable = ChatActivity.$stable;
        View view = this.container;
        Intrinsics.checkNotNullParameter(view, "$container");
        ChatActivity chatActivity = this.activity;
        Intrinsics.checkNotNullParameter(chatActivity, "");
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int y = location[1];
        chatActivity.getBinding().panelLayout.getPanel().setY(y - (chatActivity.getBinding().anchorView.getHeight() / 2));
    }
}
