package app.chat;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvinor.nornevio.ui.chat.ChatActivity;

import eightbitlab.com.blurview.BlurView;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final ChatActivity activity;
    public final TextView button;
    public final View container;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public PopupDismissListener(ChatActivity chatActivity, TextView textView, View view, KeyboardLayoutListener keyboardLayoutListener) {
        this.activity = chatActivity;
        this.button = textView;
        this.container = view;
        this.layoutListener = keyboardLayoutListener;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        int stable = ChatActivity.$stable;
        ChatActivity chatActivity = this.activity;
        Intrinsics.checkNotNullParameter(chatActivity, "");
        TextView textView = this.button;
        Intrinsics.checkNotNullParameter(textView, "");
        View view = this.container;
        Intrinsics.checkNotNullParameter(view, "$container");
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.layoutListener;
        Intrinsics.checkNotNullParameter(onGlobalLayoutListener, "$onGlobalLayoutListener");
        BlurView blurView = chatActivity.getBinding().blurView;
        Intrinsics.checkNotNullExpressionValue(blurView, "binding.blurView");
        ViewUtils.hide(blurView);
        chatActivity.popupDismissed = true;
        textView.setEnabled(true);
        view.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }
}
