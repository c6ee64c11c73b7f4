/*
 * One click listener class serves every button of the artist registration form, and the action
 * code fixed at construction chooses what a click does. It can close the screen, open the label or
 * country pickers, start image picking, dismiss the bottom sheet, or submit the form. Pickers hand
 * their results back into activity fields such as preselectedItems and selectedCountry. The submit
 * action reads those fields together with the form's text inputs, validates the required ones in
 * order, posts a loading state on the profile view model, then starts the submit coroutine in that
 * view model's scope.
 */
package app.dordato;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.Gender;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.CountryEntity;
import com.dalvinor.nornevio.data.entities.LabelEntity;
import com.dalvinor.nornevio.ui.start.ArtistRegistrationActivity;
import com.dalvinor.nornevio.ui.start.SelectCountryActivity;
import com.dalvinor.nornevio.ui.start.SelectLabelsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import analytics.events.ModuleLambda;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.FormBinding;

public final class RegistrationClickListener implements View.OnClickListener {
    /**
     * Mapping used by onClick: 0 finishes the activity, 1 opens label selection, 2 and 3 start
     * image picking, 4 submits, 5 and 6 open country selection, and every other value dismisses
     * the bottom sheet.
     */
    public final int action;
    public final ArtistRegistrationActivity activity;

    public RegistrationClickListener(ArtistRegistrationActivity artistRegistrationActivity, int i) {
        this.action = i;
        this.activity = artistRegistrationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String countryId;
        ArrayList labelIds;
        String inputLayout1Text;
        String email;
        String surname;
        String name;
        String professionalDescription;
        String inputLayout11Text;
        String inputLayout12Text;
        String inputLayout13Text;
        String inputLayout7Text;
        Editable text;
        Editable text2;
        Editable text3;
        Editable text4;
        Editable text5;
        Editable text6;
        Editable text7;
        Editable text8;
        Editable text9;
        switch (this.action) {
            case 0:
                int defaultIndex = ArtistRegistrationActivity.defaultIndex;
                // Each case null-checks the held activity before touching it; the defaultIndex
                // reads at the start of each case have no effect on the result.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                activity.finish();
                return;
            case 1:
                int defaultIndex2 = ArtistRegistrationActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                int i = SelectLabelsActivity.DEFAULT_VALUE;
                List list = activity.preselectedItems;
                // The current label selection is serialized with Gson so the picker receives what
                // is already chosen; a null list is serialized as the JSON text null rather than
                // an empty array.
                Intent putExtra = new Intent(activity, (Class<?>) SelectLabelsActivity.class).putExtra("preselected", new Gson().toJson(list));
                Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, SelectLa…toJson(preselectedItems))");
                // The picker's answer comes back through the activity's onActivityResult under
                // request code 9, so that code must match what the activity checks.
                activity.startActivityForResult(putExtra, 9);
                return;
            case 2:
                int defaultIndex3 = ArtistRegistrationActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Cases 2 and 3 call the same pickImage and differ only in these two flags: case 2
                // sets useCameraSource true and photoSelected false, and case 3 does the reverse.
                // The flags are written before pickImage runs, so any code it triggers already
                // sees the new values.
                activity.photoSelected = false;
                activity.useCameraSource = true;
                activity.getPermissionHandler().pickImage(activity);
                return;
            case 3:
                int defaultIndex4 = ArtistRegistrationActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                activity.photoSelected = true;
                activity.useCameraSource = false;
                activity.getPermissionHandler().pickImage(activity);
                return;
            case 4:
                int defaultIndex5 = ArtistRegistrationActivity.defaultIndex;
                final ArtistRegistrationActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Submit path: every input is read first, and validation starts only after all
                // values are collected.
                FormBinding binding = this$0.getBinding();
                EditText editText = binding.inputLayout9.getEditText();
                if (editText != null && (text = editText.getText()) != null) {
                    name = text.toString();
                } else {
                    name = null;
                }
                // checkNotNull throws NullPointerException when the layout has no EditText, so
                // name, surname and email must always be present. The optional fields read further
                // down simply stay null instead.
                Intrinsics.checkNotNull(name);
                EditText editText2 = binding.inputLayout8.getEditText();
                if (editText2 != null && (text2 = editText2.getText()) != null) {
                    surname = text2.toString();
                } else {
                    surname = null;
                }
                Intrinsics.checkNotNull(surname);
                EditText editText3 = binding.inputLayout6.getEditText();
                if (editText3 != null && (text3 = editText3.getText()) != null) {
                    email = text3.toString();
                } else {
                    email = null;
                }
                Intrinsics.checkNotNull(email);
                // The country id stays null until a country result has set selectedCountry on the
                // activity.
                CountryEntity countryEntity = this$0.selectedCountry;
                if (countryEntity != null) {
                    countryId = countryEntity.getId();
                } else {
                    countryId = null;
                }
                List list2 = this$0.preselectedItems;
                if (list2 != null) {
                    // Each selected label is mapped to its id. The initial capacity is the list's
                    // size when it is a Collection, else 10. For example, three selected labels
                    // give a list of three ids, while a null selection sends null rather than an
                    // empty list.
                    ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(((LabelEntity) it2.next()).getId());
                    }
                    labelIds = arrayList2;
                } else {
                    labelIds = null;
                }
                EditText editText4 = binding.inputLayout1.getEditText();
                if (editText4 != null && (text4 = editText4.getText()) != null) {
                    inputLayout1Text = text4.toString();
                } else {
                    inputLayout1Text = null;
                }
                EditText editText5 = binding.inputLayout2.getEditText();
                if (editText5 != null && (text5 = editText5.getText()) != null) {
                    professionalDescription = text5.toString();
                } else {
                    professionalDescription = null;
                }
                EditText editText6 = binding.inputLayout11.getEditText();
                if (editText6 != null && (text6 = editText6.getText()) != null) {
                    inputLayout11Text = text6.toString();
                } else {
                    inputLayout11Text = null;
                }
                EditText editText7 = binding.inputLayout12.getEditText();
                if (editText7 != null && (text7 = editText7.getText()) != null) {
                    inputLayout12Text = text7.toString();
                } else {
                    inputLayout12Text = null;
                }
                EditText editText8 = binding.inputLayout13.getEditText();
                if (editText8 != null && (text8 = editText8.getText()) != null) {
                    inputLayout13Text = text8.toString();
                } else {
                    inputLayout13Text = null;
                }
                EditText editText9 = binding.inputLayout7.getEditText();
                if (editText9 != null && (text9 = editText9.getText()) != null) {
                    inputLayout7Text = text9.toString();
                } else {
                    inputLayout7Text = null;
                }
                // The && chain short-circuits, so validation stops at the first validateField call
                // that returns false, and later fields are not checked on that click. Only name,
                // surname, email, country and professional description are validated;
                // inputLayout1, 11, 12, 13 and 7 texts are sent as read, possibly null.
                if (this$0.validateField(name, (kotlin.jvm.functions.Function1) ModuleLambda.MODULE_17, R.string.empty_name) && this$0.validateField(surname, (kotlin.jvm.functions.Function1) ModuleLambda.MODULE_18, R.string.empty_surname) && this$0.validateField(email, (kotlin.jvm.functions.Function1) ModuleLambda.MODULE_19, R.string.empty_email) && this$0.validateField(countryId, (kotlin.jvm.functions.Function1) ReflectionMapper.IS_NOT_EMPTY, R.string.empty_select_country) && this$0.validateField(professionalDescription, (kotlin.jvm.functions.Function1) ReflectionMapper.HAS_TEXT, R.string.empty_professional_description)) {
                    ProfileViewModel permissionHandler = this$0.getPermissionHandler();
                    Object selectedItem = binding.spinner.getSelectedItem();
                    // A spinner item that is not a Gender is sent as a null gender.
                    Gender gender = selectedItem instanceof Gender ? (Gender) selectedItem : null;
                    String password = this$0.password;
                    // password is a lateinit property of the activity; if it is still null, the
                    // submit throws UninitializedPropertyAccessException instead of sending
                    // anything.
                    if (password != null) {
                        Bitmap originalBitmap = this$0.originalBitmap;
                        Bitmap croppedBitmap = this$0.croppedBitmap;
                        // getClass() here only forces a NullPointerException if the view model
                        // reference is null.
                        permissionHandler.getClass();
                        // Loading is posted before the coroutine is created and launched, so
                        // observers of profileLiveData see the loading state ahead of any outcome
                        // the submit posts.
                        permissionHandler.profileLiveData.postValue(new Resource.Loading<>(null));
                        ArtistSubmitCoroutine submit = new ArtistSubmitCoroutine(permissionHandler, name, surname, "", email, gender, password, countryId, inputLayout1Text, labelIds, null, professionalDescription, inputLayout11Text, inputLayout12Text, inputLayout13Text, inputLayout7Text, originalBitmap, croppedBitmap);
                        // The submit runs in the view model's scope, so it is cancelled if that
                        // view model is cleared; the click handler returns without waiting for it.
                        app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(permissionHandler), null, (s, c) -> submit.run(c), 3);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sPassword");
                        throw null;
                    }
                }
                return;
            case 5:
                int defaultIndex6 = ArtistRegistrationActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Cases 5 and 6 are identical: both open SelectCountryActivity through the
                // activity's galleryLauncher, and the launcher's registered callback receives the
                // result.
                Intent countryIntent = new Intent(activity, SelectCountryActivity.class);
                activity.galleryLauncher.launch(countryIntent);
                return;
            case 6:
                int defaultIndex7 = ArtistRegistrationActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intent countryIntent2 = new Intent(activity, SelectCountryActivity.class);
                activity.galleryLauncher.launch(countryIntent2);
                return;
            case 7:
                int defaultIndex8 = ArtistRegistrationActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Cases 7, 8, 9 and the default branch all do the same thing: dismiss the bottom
                // sheet if one is set. A null sheet makes the click a no-op.
                BottomSheetDialogFragment bottomSheet = activity.bottomSheet;
                if (bottomSheet == null) {
                    return;
                }
                bottomSheet.dismiss();
                return;
            case 8:
                int defaultIndex9 = ArtistRegistrationActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                BottomSheetDialogFragment bottomSheet2 = activity.bottomSheet;
                if (bottomSheet2 == null) {
                    return;
                }
                bottomSheet2.dismiss();
                return;
            case 9:
                int defaultIndex10 = ArtistRegistrationActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                BottomSheetDialogFragment bottomSheet3 = activity.bottomSheet;
                if (bottomSheet3 == null) {
                    return;
                }
                bottomSheet3.dismiss();
                return;
            default:
                int defaultIndex11 = ArtistRegistrationActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                BottomSheetDialogFragment bottomSheet4 = activity.bottomSheet;
                if (bottomSheet4 == null) {
                    return;
                }
                bottomSheet4.dismiss();
                return;
        }
    }
}
