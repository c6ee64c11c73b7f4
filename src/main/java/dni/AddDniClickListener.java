/*
 * Handles the clicks on the add-DNI screen. action decides what a click does: 0 closes the
 * activity, 1 validates the typed DNI and starts saving it, and any other value dismisses the
 * bottom sheet. The save path posts Loading to the view model's dniResult, reads the stored user
 * from AppPreferences, and launches a SaveDniJob in the view model's scope.
 */
package dni;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.data.local.AppPreferences;
import com.dalvinor.nornevio.ui.start.addDni.AddDniActivity;

import viewbinding.ToolbarFormBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AddDniClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so one listener instance always performs the same behaviour.
     */
    public final int action;

    public final AddDniActivity activity;

    public AddDniClickListener(AddDniActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View view) {

        int action = this.action;

        final AddDniActivity activity = this.activity;

        switch (action) {
            case 0:
                int code1 = AddDniActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            case 1:
                int code = AddDniActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ToolbarFormBinding binding = activity.getBinding();
                // The old error is cleared first. Without this, the getError check below would
                // block a valid resubmission after an earlier empty-field error.
                binding.inputLayout.setError(null);
                final TextInputLayout inputLayout = binding.inputLayout;
                EditText editText = inputLayout.getEditText();
                // Throws if the input layout has no EditText.
                Intrinsics.checkNotNull(editText);
                final Editable text = editText.getText();
                String dni;
                if (text != null) {
                    dni = text.toString();
                } else {
                    dni = null;
                }

                boolean isEmpty;
                // isEmpty is true for null text or a zero-length string. For example, "" fails and
                // "123" passes. Whitespace-only text counts as non-empty.
                emptyCheck:
                {
                    if (dni != null) {
                        if (dni.length() == 0) {
                            isEmpty = true;
                        } else {
                            isEmpty = false;
                        }

                        if (!isEmpty) {
                            break emptyCheck;
                        }
                    }

                    isEmpty = true;
                }

                if (isEmpty) {
                    inputLayout.setError(activity.getString(R.string.error_empty_field));
                } else if (inputLayout.getError() == null) {
                    AddDniViewModel viewModel = activity.getViewModel();
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(dni, "dni");
                    // Loading is posted before the job starts, so observers see the pending state
                    // first.
                    viewModel.dniResult.postValue(new Resource.Loading<>(null));
                    AppPreferences.Companion companion = AppPreferences.Companion;
                    Context context = viewModel.getApplication().getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getApplication<Application>().applicationContext");
                    UserEntity user = companion.getUser(context);
                    // Throws if no user is stored in the preferences, so saving needs a signed-in
                    // user.
                    Intrinsics.checkNotNull(user);
                    // The job gets the stored user, this view model and the typed DNI, and runs in
                    // the view model's scope.
                    app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (s, c) -> new SaveDniJob(user, viewModel, dni).run(c), 3);
                }
                break;
            default:
                int code2 = AddDniActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BottomSheetDialogFragment bottomSheet = activity.bottomSheet;
                // The bottom sheet may not exist yet, so dismiss is only called when it is set.
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
        }
    }
}
