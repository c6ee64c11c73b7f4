package app.belnonia.holders;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.FragmentManager;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog;
import com.dalvinor.nornevio.ui.dialogs.LoadingDialog;

import app.ui.widgets.AlertSheetBuilder;

import adapters.ValueAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import app.util.BundleFactory;

/**
 * Keeps one LoadingDialog that is reused across calls, plus the last bottom sheet shown.
 */
public abstract class BaseBottomSheetActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE;

    public LoadingDialog loadingDialog;

    public AppBottomSheetDialog bottomSheet;

    static {
        DEFAULT_MODE = 0;
    }

    public final void dismissLoadingDialog() {
        LoadingDialog loadingDialog = this.loadingDialog;
        // Only a dialog that is currently added is dismissed. The instance is kept for the next
        // show.
        if ((loadingDialog == null || !loadingDialog.isAdded()) ? false : true) {
            LoadingDialog loadingDialog2 = this.loadingDialog;
            if (loadingDialog2 != null) {
                loadingDialog2.dismiss();
            }
        }
    }

    public final void applyWindowInsets(ViewGroup viewGroup) {
        // 30 is Android 11. Below it the window keeps fitting system windows and no inset listener
        // is installed.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            ViewCompat.setOnApplyWindowInsetsListener(viewGroup, new ValueAdapter(23));
        }
    }

    public final void showReLoginError() {
        AlertSheetBuilder alertSheetBuilder = new AlertSheetBuilder(this);
        alertSheetBuilder.setTitle(R.string.error_default_message);
        alertSheetBuilder.setMessage(R.string.try_re_login);
        // Not cancelable, so the user must choose login or cancel.
        alertSheetBuilder.cancelable = false;
        alertSheetBuilder.setPositiveButton(R.string.login, new ActivityExitListener(this, 0));
        alertSheetBuilder.setNegativeButton(R.string.cancel, new ActivityExitListener(this, 1));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        this.bottomSheet = alertSheetBuilder.show(supportFragmentManager);
    }

    public final void showLoading(DialogInterface.OnCancelListener onCancelListener) {
        LoadingDialog loadingDialog = this.loadingDialog;
        // A dialog already showing is left as it is, and the new cancel listener is not applied.
        if (loadingDialog != null && loadingDialog.isAdded() == true) {
            return;
        }
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog();
        }
        LoadingDialog loadingDialog2 = this.loadingDialog;
        if (loadingDialog2 != null) {
            // Replaces any listener from an earlier call. A null listener makes the dialog
            // non-cancelable when it is built.
            loadingDialog2.onCancelListener = onCancelListener;
        }
        if (loadingDialog2 != null) {
            loadingDialog2.show(getSupportFragmentManager(), (String) null);
        }
    }

    public final void showLoadingWithMessage(String str) {
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null && loadingDialog.isAdded() == true) {
            return;
        }
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog();
        }
        LoadingDialog loadingDialog2 = this.loadingDialog;
        if (loadingDialog2 != null) {
            // With no cancel listener the dialog is not cancelable and back is not intercepted.
            loadingDialog2.onCancelListener = null;
        }
        // With a null message the reused dialog keeps its earlier arguments, so a previous message
        // is shown again. showLoading does not clear them either.
        if (str != null) {
            if (loadingDialog2 != null) {
                loadingDialog2.setArguments(BundleKt.bundleOf(new Pair("message", str)));
            }
        }
        LoadingDialog loadingDialog3 = this.loadingDialog;
        if (loadingDialog3 != null) {
            loadingDialog3.show(getSupportFragmentManager(), (String) null);
        }
    }

    public final void showWarningDialog(String str) {
        // Confirming the warning finishes only this activity.
        ActivityExitListener activityExitListener = new ActivityExitListener(this, 2);
        String string = getString(R.string.confirm);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        AppBottomSheetDialog dialog = androidx.recyclerview.widget.a_2.i(supportFragmentManager,
                "supportFragmentManager");
        Bundle bundle = BundleFactory.bundleOf("title", str, "message", null);
        bundle.putBoolean("show_warning_image", true);
        bundle.putString("positive_text", string);
        bundle.putString("negative_text", null);
        dialog.setArguments(bundle);
        dialog.positiveListener = activityExitListener;
        dialog.negativeListener = null;
        // Only the positive action has a listener, and the sheet cannot be cancelled.
        dialog.setCancelable(false);
        dialog.show(supportFragmentManager, null);
        // Replaces any earlier sheet reference kept here.
        this.bottomSheet = dialog;
    }
}
