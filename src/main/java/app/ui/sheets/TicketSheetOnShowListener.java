package app.ui.sheets;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalvinor.nornevio.R;

import kotlin.jvm.internal.Intrinsics;

public final class TicketSheetOnShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;

    public TicketSheetOnShowListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        View sheet;
        AppCompatDialog sheetDialog = dialog;
        Intrinsics.checkNotNullParameter(sheetDialog, "$dialog");
        sheet = sheetDialog.findViewById(R.id.design_bottom_sheet);
        if (sheet != null) {
            // Stretch the sheet to the full height.
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            params.height = -1;
            sheet.setLayoutParams(params);
        }
    }
}
