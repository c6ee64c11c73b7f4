/*
 * Handles taps on the artist profile edit form by action code: 0 saves, 1 dismisses the bottom
 * sheet, any other code closes the screen. Saving reads the form's text fields and checks name,
 * surname, identity number and description through activity.validateField. It then gathers the
 * chosen country and label ids. After posting Loading to profileLiveData, it starts an
 * UpdateProfileCoroutine in the view model's scope.
 */
package app.profile.ui;

import android.graphics.Bitmap;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.CountryEntity;
import com.dalvinor.nornevio.data.entities.LabelEntity;
import com.dalvinor.nornevio.ui.profile.artistProfile.EditArtistProfileActivity;
import analytics.events.ModuleLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.dordato.ProfileViewModel;
import app.dordato.UpdateProfileCoroutine;
import app.ui.adapters.MultiLambda;
import app.dordato.ReflectionMapper;
import app.coroutines.CoroutineLauncher;
import viewbinding.FormBinding;

public final class EditArtistProfileClickListener implements View.OnClickListener {
    public final EditArtistProfileActivity activity;
    public final int action;

    public EditArtistProfileClickListener(EditArtistProfileActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        int ignored = EditArtistProfileActivity.DEFAULT_CODE;
        final EditArtistProfileActivity activity = this.activity;

        switch (action) {
            case 0:
                FormBinding binding = activity.getBinding();
                EditText editText = binding.inputLayout9.getEditText();
                Editable editable;
                // A field reads as null when its layout has no EditText or the EditText has no
                // text. For the four required fields, requireNonNull then throws
                // NullPointerException before any validation runs.
                String firstNameString = editText != null && (editable = editText.getText()) != null ? editable.toString() : null;
                Objects.requireNonNull(firstNameString);
                EditText editText2 = binding.inputLayout8.getEditText();
                Editable editable2;
                String lastNameString = editText2 != null && (editable2 = editText2.getText()) != null ? editable2.toString() : null;
                Objects.requireNonNull(lastNameString);
                EditText editText3 = binding.inputLayout10.getEditText();
                Editable editable3;
                String phoneString = editText3 != null && (editable3 = editText3.getText()) != null ? editable3.toString() : null;
                Objects.requireNonNull(phoneString);
                EditText editText4 = binding.inputLayout5.getEditText();
                Editable editable4;
                String dniString = editText4 != null && (editable4 = editText4.getText()) != null ? editable4.toString() : null;
                Objects.requireNonNull(dniString);
                // Short-circuit && runs the checks left to right, so the first failing field stops
                // the rest. Name and surname use fixed checks. The identity number check is built
                // from the binding and activity. Each check is paired with its own error string
                // resource.
                if (activity.validateField(firstNameString, (kotlin.jvm.functions.Function1) ModuleLambda.MODULE_17, R.string.empty_name) && activity.validateField(lastNameString, (kotlin.jvm.functions.Function1) ModuleLambda.MODULE_18, R.string.empty_surname) && activity.validateField(dniString, new MultiLambda(9, binding, activity), R.string.empty_dni)) {
                    CountryEntity country = activity.selectedCountry;
                    // With no selected country, countryId stays null and is passed on as is.
                    String countryId = country != null ? country.getId() : null;
                    List list = activity.preselectedItems;
                    ArrayList labelIds = null;
                    // A null preselectedItems gives null labelIds, while an empty list gives an
                    // empty ArrayList, so the two cases reach the coroutine as different values.
                    if (list != null) {
                        Iterable collectionSizeOrDefault = (Iterable) list;
                        // collectionSizeOrDefault uses the list's size as the initial capacity. It
                        // falls back to 10 only when the Iterable's size is unknown.
                        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(collectionSizeOrDefault, 10));
                        Iterator iterator = collectionSizeOrDefault.iterator();
                        while (iterator.hasNext()) {
                            // Only each label's id is kept, in list order. Duplicates are not
                            // removed.
                            arrayList.add(((LabelEntity) iterator.next()).getId());
                        }
                        labelIds = arrayList;
                    }
                    EditText editText5 = binding.inputLayout1.getEditText();
                    Editable editable5;
                    // The optional fields from here on may stay null. No requireNonNull is applied
                    // to them.
                    String firstCompetitionString = editText5 != null && (editable5 = editText5.getText()) != null ? editable5.toString() : null;
                    EditText editText6 = binding.inputLayout2.getEditText();
                    Editable editable6;
                    String bioString = editText6 != null && (editable6 = editText6.getText()) != null ? editable6.toString() : null;
                    EditText editText7 = binding.inputLayout11.getEditText();
                    Editable editable7;
                    String websiteUrlString = editText7 != null && (editable7 = editText7.getText()) != null ? editable7.toString() : null;
                    EditText editText8 = binding.inputLayout12.getEditText();
                    Editable editable8;
                    String spotifyUrlString = editText8 != null && (editable8 = editText8.getText()) != null ? editable8.toString() : null;
                    EditText editText9 = binding.inputLayout13.getEditText();
                    Editable editable9;
                    String youtubeUrlString = editText9 != null && (editable9 = editText9.getText()) != null ? editable9.toString() : null;
                    EditText editText10 = binding.inputLayout7.getEditText();
                    Editable editable10;
                    String instagramUrlString = editText10 != null && (editable10 = editText10.getText()) != null ? editable10.toString() : null;
                    EditText editText11 = binding.inputLayout14.getEditText();
                    Editable editable11;
                    String twitterUrlString = editText11 != null && (editable11 = editText11.getText()) != null ? editable11.toString() : null;
                    EditText editText12 = binding.inputLayout15.getEditText();
                    Editable editable12;
                    String pinterestString = editText12 != null && (editable12 = editText12.getText()) != null ? editable12.toString() : null;
                    EditText editText13 = binding.inputLayout3.getEditText();
                    Editable editable13;
                    String locationString = editText13 != null && (editable13 = editText13.getText()) != null ? editable13.toString() : null;
                    // The description is checked last. An empty description stops the save here
                    // with its own error string, after every field has been read.
                    if (activity.validateField(bioString, (kotlin.jvm.functions.Function1) ReflectionMapper.HAS_TEXT, R.string.empty_professional_description)) {
                        ProfileViewModel viewModel = activity.getViewModel();
                        Bitmap originalBitmap = activity.originalBitmap;
                        Bitmap croppedBitmap = activity.croppedBitmap;
                        // The getClass call leaves the result unchanged. It throws only if
                        // viewModel is null.
                        viewModel.getClass();
                        // Loading is posted before launching so the request shows as in progress.
                        // postValue may be called from any thread, and observers receive the value
                        // on the main thread.
                        viewModel.profileLiveData.postValue(new Resource.Loading<>(null));
                        // The arguments follow UpdateProfileCoroutine's constructor order.
                        final UpdateProfileCoroutine update = new UpdateProfileCoroutine(viewModel, originalBitmap, croppedBitmap, null, firstNameString, lastNameString, dniString, null, phoneString, bioString, labelIds, locationString, null, null, countryId, null, websiteUrlString, instagramUrlString, null);
                        // Running in the view model's scope ties the update's cancellation to the
                        // view model being cleared, not to the activity finishing.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (s, c) -> update.run(c), 3);
                        return;
                    }
                    // A failed description check returns without posting Loading, so no update is
                    // started.
                    return;
                }
                // A failed required-field check also ends here, and no update is started.
                return;
            case 1:
                final BottomSheetDialogFragment sheet = activity.bottomSheet;
                // If the activity holds no bottom sheet, the tap does nothing.
                if (sheet != null) {
                    sheet.dismiss();
                    return;
                }
                return;
            default:
                activity.finish();
                return;
        }
    }
}
