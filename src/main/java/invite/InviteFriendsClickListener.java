/*
 * Single click listener shared by buttons of the invite-friends activity; the id fixed in the
 * constructor selects the action in onClick. Each action combines a few steps on that activity:
 * dismissing its bottom sheet when one is set, setting a result code, finishing, asking for the
 * contacts permission, loading contacts through the view model, or handing the selected recipients
 * to an SMS app.
 */
package invite;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.inviteFriends.InviteFriendsActivity;

import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import viewbinding.SocialLinksBinding;

import app.ui.adapters.ContactListAdapter;

import analytics.events.ModuleLambda;

import kotlin.jvm.internal.Intrinsics;

public final class InviteFriendsClickListener implements View.OnClickListener {

    public final int $r8$classId;
    public final InviteFriendsActivity f$0;

    public InviteFriendsClickListener(InviteFriendsActivity inviteFriendsActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = inviteFriendsActivity;
    }

    @Override
    public final void onClick(View view) {
        ContactListAdapter contactListAdapter;
        LinkedHashSet selectedIds;
        Object obj;
        InviteFriendsActivity this$0 = this.f$0;
        switch (this.$r8$classId) {
            // Reports RESULT_CANCELED (0) and closes the screen without touching the bottom sheet.
            case 0:
                int companion = InviteFriendsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.setResult(0);
                this$0.finish();
                return;
            // Closes the screen without setting a result, so the caller receives whatever result
            // was set earlier, which is RESULT_CANCELED by default.
            case 1:
                int companion2 = InviteFriendsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                return;
            case 2:
                int companion3 = InviteFriendsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                BottomSheetDialogFragment bottomSheetDialogFragment = this$0.bottomSheet;
                if (bottomSheetDialogFragment != null) {
                    bottomSheetDialogFragment.dismiss();
                }
                // The sheet is dismissed first. The user's answer arrives in the activity's
                // onRequestPermissionsResult with request code 201.
                this$0.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 201);
                return;
            case 3:
                int companion4 = InviteFriendsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SocialLinksBinding listBinding = this$0.binding;
                // Throws if the activity's binding has not been assigned yet.
                if (listBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = ((RecyclerView) listBinding.btnInstagram).getAdapter();
                if (adapter instanceof ContactListAdapter) {
                    contactListAdapter = (ContactListAdapter) adapter;
                } else {
                    contactListAdapter = null;
                }
                // A missing or foreign adapter, or a null selection, becomes an empty list. An
                // empty list makes the click do nothing.
                if (contactListAdapter != null && (selectedIds = contactListAdapter.selectedItems) != null) {
                    // selectedItems is a LinkedHashSet, so the list keeps selection order and
                    // holds no duplicates.
                    obj = CollectionsKt.toList(selectedIds);
                } else {
                    obj = EmptyList.INSTANCE;
                }
                Collection recipients = (Collection) obj;
                if (!recipients.isEmpty()) {
                    try {
                        // Each recipient is mapped by ModuleLambda.MODULE_11 and joined with ';'
                        // with no length limit (-1), e.g. two recipients give "sms:A;B" in the URI
                        // below.
                        String sb2 = CollectionsKt.joinToString(recipients, ";", "", "", -1, "...", (kotlin.jvm.functions.Function1) ModuleLambda.MODULE_11);
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + sb2));
                        // The message body is the sms_body string resource, filled in with the
                        // share link.
                        intent2.putExtra("sms_body", this$0.getString(R.string.sms_body, "https://invite.example/share"));
                        // Launched through the activity's result launcher. launch throws
                        // ActivityNotFoundException when no app handles the sms: URI; that
                        // exception is caught and only printed.
                        this$0.getActivityResultLauncher().launch(intent2);
                        return;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                int companion5 = InviteFriendsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                BottomSheetDialogFragment bottomSheetDialogFragment2 = this$0.bottomSheet;
                if (bottomSheetDialogFragment2 != null) {
                    bottomSheetDialogFragment2.dismiss();
                }
                // Same ending as case 0, run after the sheet is dismissed.
                this$0.setResult(0);
                this$0.finish();
                return;
            case 5:
                int companion6 = InviteFriendsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                InviteFriendsViewModel viewModel = this$0.getViewModel();
                ContentResolver contentResolver = this$0.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "contentResolver");
                // Contacts are requested before the sheet is dismissed. loadContacts posts its
                // states to the view model's LiveData, so the list shows up asynchronously.
                viewModel.loadContacts(contentResolver);
                BottomSheetDialogFragment bottomSheetDialogFragment3 = this$0.bottomSheet;
                if (bottomSheetDialogFragment3 != null) {
                    bottomSheetDialogFragment3.dismiss();
                    return;
                }
                return;
            case 6:
                int companion7 = InviteFriendsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                BottomSheetDialogFragment bottomSheetDialogFragment4 = this$0.bottomSheet;
                if (bottomSheetDialogFragment4 != null) {
                    bottomSheetDialogFragment4.dismiss();
                }
                // This is the only branch that reports RESULT_OK (-1).
                this$0.setResult(-1);
                this$0.finish();
                return;
            // Id 7, like any unlisted id that falls through to default, only dismisses the sheet
            // when one is set.
            case 7:
                int companion8 = InviteFriendsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                BottomSheetDialogFragment bottomSheetDialogFragment5 = this$0.bottomSheet;
                if (bottomSheetDialogFragment5 != null) {
                    bottomSheetDialogFragment5.dismiss();
                    return;
                }
                return;
            case 8:
                int companion9 = InviteFriendsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SocialLinksBinding binding = this$0.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button button = (Button) binding.btnSoundCloud;
                // performClick runs whatever listener the binding's btnSoundCloud button has, as
                // if the user had tapped it; the sheet is closed afterwards.
                button.performClick();
                BottomSheetDialogFragment bottomSheetDialogFragment6 = this$0.bottomSheet;
                if (bottomSheetDialogFragment6 != null) {
                    bottomSheetDialogFragment6.dismiss();
                    return;
                }
                return;
            default:
                int companion10 = InviteFriendsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                BottomSheetDialogFragment bottomSheetDialogFragment7 = this$0.bottomSheet;
                if (bottomSheetDialogFragment7 != null) {
                    bottomSheetDialogFragment7.dismiss();
                    return;
                }
                return;
        }
    }
}
