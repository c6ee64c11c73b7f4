/*
 * Gathers the phone sign-in form under a LinearLayout root: the country code picker, phone number
 * field, next button and progress bar. inflate creates R.layout.fragment_phone_verification and
 * passes the root to bind. bind looks up btnNext, countryPicker, phoneEditText and progressbar in
 * that order and throws a NullPointerException with the first missing id's resource name. The
 * constructor just stores views already found.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.hbb20.CountryCodePicker;

/**
 * Binding for fragment_phone_verification.xml: the country code, the phone number and the button
 * that asks for the SMS code.
 */
public final class PhoneVerificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnNext;

    /**
     * A third-party CountryCodePicker view; this binding only holds it, and reading the chosen
     * code is up to the caller.
     */
    @NonNull
    public final CountryCodePicker countryPicker;

    @NonNull
    public final EditText phoneEditText;

    @NonNull
    public final ProgressBar progressbar;

    public PhoneVerificationBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnNext,
            @NonNull CountryCodePicker countryPicker,
            @NonNull EditText phoneEditText,
            @NonNull ProgressBar progressbar) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.countryPicker = countryPicker;
        this.phoneEditText = phoneEditText;
        this.progressbar = progressbar;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form with no parent: no container layout params and nothing attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the inflater always returns the layout's own root for bind.
     * It then adds the view to parent only if attachToParent is true, and a true flag needs a
     * non-null parent.
     */
    @NonNull
    public static PhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_phone_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static PhoneVerificationBinding bind(@NonNull View rootView) {
        // The id of the current lookup, kept outside the block so the error path after it can
        // still read it.
        int id;
        missingId: {
            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.countryPicker;
            CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
            if (countryPicker == null) {
                break missingId;
            }

            id = R.id.phoneEditText;
            EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; with all four views found, the binding is
            // returned and the error lines are skipped.
            return new PhoneVerificationBinding((LinearLayout) rootView, btnNext, countryPicker,
                    phoneEditText, progressbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
