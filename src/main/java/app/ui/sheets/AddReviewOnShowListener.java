package app.ui.sheets;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.dialogs.AddReviewDialog;

import kotlin.jvm.internal.Intrinsics;

public final class AddReviewOnShowListener implements DialogInterface.OnShowListener {
    public final AddReviewDialog reviewDialog;
    public final BottomSheetDialog sheetDialog;

    public AddReviewOnShowListener(AddReviewDialog reviewDialog, BottomSheetDialog sheetDialog) {
        this.reviewDialog = reviewDialog;
        this.sheetDialog = sheetDialog;
    }

    @Override
    public final void onShow(DialogInterface it) {
        Intrinsics.checkNotNullParameter(reviewDialog, "");
        AppCompatDialog dialog = sheetDialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");

        BottomSheetBehavior behavior;
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            behavior = BottomSheetBehavior.from(bottomSheet);
            Intrinsics.checkNotNullExpressionValue(behavior, "from(bottomSheet)");
            ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
            bottomSheet.setLayoutParams(params);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setDraggable(false);
        }
    }
}
