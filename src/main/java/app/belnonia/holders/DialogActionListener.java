/*
 * Click handler tied to an input sheet's binding and dialog. On each click it reads the text from
 * etInput and trims surrounding whitespace with Kotlin's StringsKt.trim. Type 0 also calls
 * getClass on the trimmed string, and any other type only builds it.
 */
package app.belnonia.holders;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.dalvinor.nornevio.ui.base.AppBottomInputSheetDialog;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import viewbinding.DialogAppInputBinding;

public final class DialogActionListener implements View.OnClickListener {
    public final DialogAppInputBinding binding;
    public final AppBottomInputSheetDialog dialog;

    public DialogActionListener(DialogAppInputBinding binding, AppBottomInputSheetDialog dialog, int type) {
        this.type = type;
        this.binding = binding;
        this.dialog = dialog;
    }

    public final int type;

    @Override
    public final void onClick(View view) {
        AppBottomInputSheetDialog appBottomInputSheetDialog = this.dialog;
        DialogAppInputBinding socialLinksBinding = this.binding;
        switch (this.type) {

            case 0: {
                int defaultValue = AppBottomInputSheetDialog.DEFAULT_VALUE;
                // These checks throw NullPointerException if the captured binding or dialog is
                // null, before any view is read.
                Intrinsics.checkNotNullParameter(socialLinksBinding, "$this_with");
                Intrinsics.checkNotNullParameter(appBottomInputSheetDialog, "this$0");
                Editable text = socialLinksBinding.etInput.getText();
                // Throws a NullPointerException naming etInput.text if the EditText returns null
                // instead of an Editable.
                Intrinsics.checkNotNullExpressionValue(text, "etInput.text");
                StringsKt.trim(text).toString().getClass();
                return;
            }
            default: {
                int defaultValue = AppBottomInputSheetDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(socialLinksBinding, "$this_with");
                Intrinsics.checkNotNullParameter(appBottomInputSheetDialog, "this$0");
                // Same read as branch 0: the Editable is trimmed at both ends and turned into a
                // String.
                Editable text = socialLinksBinding.etInput.getText();
                Intrinsics.checkNotNullExpressionValue(text, "etInput.text");
                StringsKt.trim(text).toString();
                return;
            }
        }
    }
}
