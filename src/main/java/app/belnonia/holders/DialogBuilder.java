/*
 * Material alert-dialog builder that renders one of two DialogFragments as an AlertDialog, chosen
 * by which constructor ran: the date-picker sheet (type 0) or the loading dialog (type 1). show()
 * inflates the matching layout, fills it from the fragment's arguments, creates the dialog into
 * alertDialog, shows it and returns it. getAlertDialog reads that field and throws if show has not
 * yet created it. Both paths make the dialog cancelable and attach a DialogKeyListener only when
 * the fragment holds a cancel listener, so the back key is routed to that listener.
 */
package app.belnonia.holders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.base.AppDatePickerBottomSheetDialog;
import com.dalvinor.nornevio.ui.dialogs.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

import viewbinding.SocialLinksBinding;

import app.ui.adapters.ClickRouter;

public final class DialogBuilder extends com.google.android.material.dialog.MaterialAlertDialogBuilder {
    /**
     * Filled inside show() by create(); until then it is null, and getAlertDialog turns that into
     * an UninitializedPropertyAccessException.
     */
    public AlertDialog alertDialog;
    /**
     * show() casts this back to the class implied by type, so the constructor that set it must
     * match the branch taken.
     */
    public final DialogFragment fragment;

    public DialogBuilder(LoadingDialog loadingDialog, Context context) {
        super(context);
        this.type = 1;
        this.fragment = loadingDialog;
    }

    public DialogBuilder(AppDatePickerBottomSheetDialog datePickerBottomSheetDialog, Context context) {
        super(context);
        this.type = 0;
        this.fragment = datePickerBottomSheetDialog;
    }

    /**
     * Set to 0 by the date-picker constructor and 1 by the loading constructor; show() treats any
     * non-zero value as loading.
     */
    public final int type;

    public final AlertDialog getAlertDialog() {
        switch (type) {

            case 0:
                AlertDialog alertDialog = this.alertDialog;
                if (alertDialog != null) {
                    return alertDialog;
                }
                // The throw null after this call is never reached, since the call always throws.
                Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                throw null;
            default:
                AlertDialog alertDialog2 = this.alertDialog;
                if (alertDialog2 != null) {
                    return alertDialog2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                throw null;

        }
    }

    @Override
    public final AlertDialog show() {
        switch (type) {


            case 0:
                AppDatePickerBottomSheetDialog dialog = (AppDatePickerBottomSheetDialog) fragment;
                View inflate = dialog.getLayoutInflater().inflate(R.layout.dialog_date_picker, null, false);
                // viewId follows the view being looked up, in the order btnNegative, btnPositive,
                // datePicker, tvMessage, tvTitle, so the exception at the end can name whichever
                // lookup returned null.
                int viewId = R.id.btnNegative;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnNegative);
                if (materialButton != null) {
                    viewId = R.id.btnPositive;
                    Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnPositive);
                    if (button != null) {
                        viewId = R.id.datePicker;
                        DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(inflate, R.id.datePicker);
                        if (datePicker != null) {
                            viewId = R.id.tvMessage;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvMessage);
                            if (textView != null) {
                                viewId = R.id.tvTitle;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                if (textView2 != null) {
                                    // The fragment keeps this binding, and the rest of this branch
                                    // reads its views back through the binding's fields.
                                    dialog.binding = new SocialLinksBinding((LinearLayout) inflate, materialButton, button, datePicker, textView, textView2, 5);
                                    LinearLayout asLinearLayout = dialog.binding.asLinearLayout();
                                    Intrinsics.checkNotNullExpressionValue(asLinearLayout, "binding.root");
                                    // The dialog is cancelable only when the date-picker fragment
                                    // has a cancel listener; this is set before create() so the
                                    // built dialog carries it.
                                    setCancelable(dialog.cancelListener != null);
                                    // Both branches create the dialog the same way; the result is
                                    // stored for getAlertDialog.
                                    switch (type) {

                                        case 0:
                                            alertDialog = create();
                                            break;
                                        default:
                                            alertDialog = create();

                                    }
                                    getAlertDialog().setView(asLinearLayout);
                                    Bundle arguments = dialog.getArguments();
                                    // Without arguments, none of the reads below run, so title,
                                    // message, texts and dates keep whatever values the fragment
                                    // already had.
                                    if (arguments != null) {
                                        // A missing title or button text falls back to a string
                                        // resource, but a missing message stays null. For example,
                                        // arguments holding only "message" give the select_a_date
                                        // title with confirm and cancel labels.
                                        dialog.title = arguments.getString("title");
                                        if (dialog.title == null) {
                                            dialog.title = dialog.getString(R.string.select_a_date);
                                        }
                                        dialog.message = arguments.getString("message");
                                        dialog.positiveText = arguments.getString("positive_text");
                                        if (dialog.positiveText == null) {
                                            dialog.positiveText = dialog.getString(R.string.confirm);
                                        }
                                        dialog.negativeText = arguments.getString("negative_text");
                                        if (dialog.negativeText == null) {
                                            dialog.negativeText = dialog.getString(R.string.cancel);
                                        }
                                        // getLong returns 0 for an absent key, so each date is read
                                        // only when its key is present. A missing bound or current
                                        // date keeps its existing value.
                                        dialog.minDate = arguments.containsKey("from") ? Long.valueOf(arguments.getLong("from")) : dialog.minDate;
                                        dialog.maxDate = arguments.containsKey("to") ? Long.valueOf(arguments.getLong("to")) : dialog.maxDate;
                                        dialog.selectedDate = arguments.containsKey("current") ? Long.valueOf(arguments.getLong("current")) : dialog.selectedDate;
                                    }
                                    SocialLinksBinding socialLinksBinding = dialog.binding;
                                    Intrinsics.checkNotNull(socialLinksBinding);
                                    // The binding field btnTikTok serves as the title view. It is
                                    // hidden only when title is null, which after the fallback
                                    // above happens only if there were no arguments and the
                                    // fragment had no title.
                                    TextView textView3 = (TextView) socialLinksBinding.btnTikTok;
                                    Intrinsics.checkNotNullExpressionValue(textView3, "tvTitle");
                                    if (dialog.title == null) {
                                        textView3.setVisibility(View.GONE);
                                    } else {
                                        textView3.setText(dialog.title);
                                        textView3.setVisibility(View.VISIBLE);
                                    }
                                    TextView textView4 = (TextView) socialLinksBinding.btnSpotify;
                                    Intrinsics.checkNotNullExpressionValue(textView4, "tvMessage");
                                    // With arguments that lack "message", this view is gone; a
                                    // message given in an earlier show stays only when no
                                    // arguments exist now.
                                    if (dialog.message == null) {
                                        textView4.setVisibility(View.GONE);
                                    } else {
                                        textView4.setText(dialog.message);
                                        textView4.setVisibility(View.VISIBLE);
                                    }
                                    // btnInstagram is used as the DatePicker; each bound and the
                                    // initial date is applied only when non-null, so an unset
                                    // value leaves the picker's own default.
                                    View datePickerView = socialLinksBinding.btnInstagram;
                                    if (dialog.minDate != null) {
                                        ((DatePicker) datePickerView).setMinDate(dialog.minDate.longValue());
                                    }
                                    if (dialog.maxDate != null) {
                                        ((DatePicker) datePickerView).setMaxDate(dialog.maxDate.longValue());
                                    }
                                    if (dialog.selectedDate != null) {
                                        Calendar instance = Calendar.getInstance();
                                        Long selectedDate = dialog.selectedDate;
                                        Intrinsics.checkNotNull(selectedDate);
                                        // The stored value is epoch milliseconds. Calendar splits
                                        // it in the default time zone into YEAR, zero-based MONTH
                                        // and DAY_OF_MONTH, which updateDate expects; for example,
                                        // 0 ms in UTC gives 1970, 0, 1.
                                        instance.setTimeInMillis(selectedDate.longValue());
                                        ((DatePicker) datePickerView).updateDate(instance.get(1), instance.get(2), instance.get(5));
                                    }
                                    // btnSoundCloud and cardView act as the positive and negative
                                    // buttons; when arguments existed, their labels were defaulted
                                    // above, so they are non-null here.
                                    Button button2 = (Button) socialLinksBinding.btnSoundCloud;
                                    button2.setText(dialog.positiveText);
                                    MaterialButton materialButton2 = (MaterialButton) socialLinksBinding.cardView;
                                    materialButton2.setText(dialog.negativeText);
                                    button2.setOnClickListener(new ClickRouter(18, dialog, socialLinksBinding));
                                    materialButton2.setOnClickListener(new androidx.navigation.b_2(dialog, 5));
                                    getAlertDialog().show();
                                    // Back-key routing is added only with a cancel listener;
                                    // otherwise the non-cancelable dialog gets no key handler from
                                    // here.
                                    if (dialog.cancelListener != null) {
                                        getAlertDialog().setOnKeyListener(new DialogKeyListener(dialog, 0));
                                    }
                                    return getAlertDialog();
                                }
                            }
                        }
                    }
                }
                // Reached only after a failed lookup, with viewId holding that view's ID. For
                // example, a layout without tvMessage yields a message ending in R.id.tvMessage's
                // resource name.
                String resourceName = inflate.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                // The loading layout is inflated with no parent and becomes the dialog's whole
                // content through setView below.
                View inflate2 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null);
                LoadingDialog loadingDialog = (LoadingDialog) fragment;
                // isEmpty becomes false only for a non-null message longer than zero characters,
                // so a null or zero-length message leaves tvLoading's layout text unchanged.
                boolean isEmpty = true;
                Bundle loadingArguments = loadingDialog.getArguments();
                String string = loadingArguments != null ? loadingArguments.getString("message") : null;

                if (string != null) {

                    if (string.length() != 0) {

                        isEmpty = false;
                    }
                    if (!isEmpty) {
                        ((TextView) inflate2.findViewById(R.id.tvLoading)).setText(string);
                    }
                }
                // Cancelable only if showLoading stored a listener; showLoadingWithMessage clears
                // it, so that path builds a non-cancelable dialog.
                setCancelable(loadingDialog.onCancelListener != null);
                switch (type) {

                    case 0:
                        alertDialog = create();
                        break;
                    default:
                        alertDialog = create();

                }
                getAlertDialog().setView(inflate2);
                getAlertDialog().show();
                // The key listener forwards the back key to the same listener that made the dialog
                // cancelable.
                if (loadingDialog.onCancelListener != null) {
                    getAlertDialog().setOnKeyListener(new DialogKeyListener(loadingDialog, 1));
                }
                return getAlertDialog();

        }
    }
}
