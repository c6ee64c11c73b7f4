/*
 * Collects a title, a message and two button labels with their listeners, then shows them as an
 * AppBottomSheetDialog. The setters resolve string resources at once through the stored context,
 * so they must be called while that context can load resources. show() copies the texts into the
 * dialog's arguments and hands the listeners to the dialog directly.
 */
package app.ui.widgets;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.util.BundleFactory;

import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog;

public final class AlertSheetBuilder {
    public final Context context;
    public String title;
    public String message;
    public String positiveText;
    public View.OnClickListener positiveListener;
    public String negativeText;
    public View.OnClickListener negativeListener;
    public boolean cancelable;

    public AlertSheetBuilder(Context context) {
        this.context = context;
        // Dialogs are cancelable unless a caller clears this field before calling show().
        this.cancelable = true;
    }

    public final void setMessage(int messageRes) {
        this.message = this.context.getString(messageRes);
    }

    public final void setNegativeButton(int textRes, View.OnClickListener listener) {
        this.negativeText = this.context.getString(textRes);
        this.negativeListener = listener;
    }

    public final void setPositiveButton(int textRes, View.OnClickListener listener) {
        this.positiveText = this.context.getString(textRes);
        this.positiveListener = listener;
    }

    public final void setTitle(int titleRes) {
        this.title = this.context.getString(titleRes);
    }

    public final AppBottomSheetDialog show(FragmentManager fragmentManager) {
        String title = this.title;
        String message = this.message;
        String positiveText = this.positiveText;
        String negativeText = this.negativeText;
        AppBottomSheetDialog appBottomSheetDialog = new AppBottomSheetDialog();
        Bundle bundleOf = BundleFactory.bundleOf("title", title, "message", message);
        // The warning image is always turned off for sheets built here. Texts that were never set
        // go into the bundle as null.
        bundleOf.putBoolean("show_warning_image", false);
        bundleOf.putString("positive_text", positiveText);
        bundleOf.putString("negative_text", negativeText);
        appBottomSheetDialog.setArguments(bundleOf);
        // The listeners are held only on this dialog instance, not in its arguments bundle.
        appBottomSheetDialog.positiveListener = this.positiveListener;
        appBottomSheetDialog.negativeListener = this.negativeListener;
        appBottomSheetDialog.setCancelable(this.cancelable);
        appBottomSheetDialog.show(fragmentManager, null);
        return appBottomSheetDialog;
    }
}
