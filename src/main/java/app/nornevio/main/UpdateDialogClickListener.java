/*
 * Handles a button of an update dialog by opening the app's Play Store page, where kind picks the
 * host: 0 casts owner to a HomeFragment and any other value casts it to a LoginActivity. Both set
 * the store app's package on the VIEW intent so the page opens in that app, then close the calling
 * screen.
 */
package app.nornevio.main;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dalvinor.nornevio.ui.main.HomeFragment;
import com.dalvinor.nornevio.ui.start.LoginActivity;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public UpdateDialogClickListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object hostActivity;
        switch (this.kind) {
            case 0:
                HomeFragment this$0 = (HomeFragment) this.owner;
                int i2 = HomeFragment.HOME_TAB_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dalvinor.nornevio"));
                // With the package set, a device without the store app has no matching activity,
                // and startActivity throws ActivityNotFoundException.
                intent.setPackage("com.android.vending");
                this$0.startActivity(intent);
                // getActivity() returns null once the fragment is detached; then the store still
                // opens but no activity is finished.
                hostActivity = this$0.getActivity();
                if (hostActivity != null) {
                    ((Activity) hostActivity).finish();
                    break;
                }
                break;
            default:
                LoginActivity this$02 = (LoginActivity) this.owner;
                int i3 = LoginActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dalvinor.nornevio"));
                intent2.setPackage("com.android.vending");
                // The order differs from the fragment branch: finishAffinity closes this task's
                // activities first, then the store is started from the finishing activity.
                this$02.finishAffinity();
                this$02.startActivity(intent2);
                break;
        }
    }
}
