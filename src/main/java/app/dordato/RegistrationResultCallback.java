/*
 * Handles activity results for the artist registration screen, with the action code fixed at
 * construction choosing the handling. Action 0 takes a country from a successful result and stores
 * it as the activity's selectedCountry, which the submit click reads for its country id. It also
 * shows the country's name in the country field. Any other action ignores the result entirely,
 * opens the main screen and closes the registration flow.
 */
package app.dordato;

import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dalvinor.nornevio.data.entities.CountryEntity;
import com.dalvinor.nornevio.ui.main.MainActivity;
import com.dalvinor.nornevio.ui.start.ArtistRegistrationActivity;

import compat.IntentExtras;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int action;
    public final ArtistRegistrationActivity activity;

    public RegistrationResultCallback(ArtistRegistrationActivity artistRegistrationActivity, int i) {
        this.action = i;
        this.activity = artistRegistrationActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        switch (this.action) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                int defaultIndex = ArtistRegistrationActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // -1 is Activity.RESULT_OK. A cancelled result, or one with no data or no country,
                // leaves the previous selection and the field text unchanged.
                if (result.getResultCode() == -1) {
                    CountryEntity countryEntity = null;
                    // From API 33 the country is read through IntentExtras; on older versions it
                    // is read with the deprecated getParcelableExtra under the key arg_country.
                    if (Build.VERSION.SDK_INT >= 33) {
                        Intent data = result.getData();
                        if (data != null) {
                            countryEntity = (CountryEntity) IntentExtras.getCountryExtra(data);
                        }
                    } else {
                        Intent data2 = result.getData();
                        CountryEntity parcelableExtra;
                        if (data2 != null) {
                            parcelableExtra = (CountryEntity) data2.getParcelableExtra("arg_country");
                        } else {
                            parcelableExtra = null;
                        }
                        if (parcelableExtra instanceof CountryEntity) {
                            countryEntity = parcelableExtra;
                        }
                    }
                    if (countryEntity != null) {
                        this.activity.selectedCountry = countryEntity;
                        // The field text is only a display copy; submission uses the stored
                        // entity, so both are set together.
                        TextView editText = this.activity.getBinding().inputLayout4.getEditText();
                        if (editText != null) {
                            editText.setText(countryEntity.getName());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                int defaultIndex2 = ArtistRegistrationActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // MainActivity is started before finishAffinity, so the new screen is already
                // queued when this activity and those below it with the same affinity are
                // finished. Back from the main screen therefore does not return to them.
                this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                this.activity.finishAffinity();
                return;
        }
    }
}
