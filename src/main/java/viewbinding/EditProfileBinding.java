/*
 * Gives typed access to the edit-profile layout. It covers cancel and save buttons, two status
 * chips, a scroll container, banner and profile images, a gender spinner, four text input layouts,
 * a toolbar and a nested placeholder binding. The inflate overloads build the tree and call bind,
 * which checks seventeen ids in alphabetical order and throws naming the first missing one. Some
 * checked views are dropped after the check, and the two chips are fetched again in the
 * constructor. bind's presence check is what makes those chip fields non-null.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for activity_edit_profile.xml. Field names differ from two ids: spinnerGender comes from
 * mSpinnerGender and tilFirstName from tilName. The two "not saved" chips are not constructor
 * arguments; they are looked up in the root when the binding is built.
 */
public final class EditProfileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final Button btnSave;

    /**
     * Not a constructor argument: filled in by a search of rootView's subtree when the binding is
     * built; chipProfileNotSaved works the same way.
     */
    @NonNull
    public final Chip chipBannerNotSaved;

    @NonNull
    public final Chip chipProfileNotSaved;

    @NonNull
    public final ScrollView containerProfile;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ShapeableImageView ivProfile;

    @NonNull
    public final AppCompatSpinner spinnerGender;

    @NonNull
    public final PlaceholderBinding partialPlaceholder;

    @NonNull
    public final TextInputLayout tilDni;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final TextInputLayout tilLastName;

    @NonNull
    public final TextInputLayout tilFirstName;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Argument order follows the ids in alphabetical order (mSpinnerGender before
     * partialPlaceholder, tilName last of the fields).
     */
    public EditProfileBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCancel,
            @NonNull Button btnSave, @NonNull ScrollView containerProfile,
            @NonNull ImageView ivBanner, @NonNull ShapeableImageView ivProfile,
            @NonNull AppCompatSpinner spinnerGender, @NonNull PlaceholderBinding partialPlaceholder,
            @NonNull TextInputLayout tilDni, @NonNull TextInputLayout tilEmail,
            @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilFirstName,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        // findViewById searches rootView and its descendants, so these fields are set only if the
        // tree holds both chip ids. bind confirms both exist before it calls this constructor; a
        // caller constructing directly has to ensure the same.
        this.chipBannerNotSaved = rootView.findViewById(R.id.chipBannerNotSaved);
        this.chipProfileNotSaved = rootView.findViewById(R.id.chipProfileNotSaved);
        this.containerProfile = containerProfile;
        this.ivBanner = ivBanner;
        this.ivProfile = ivProfile;
        this.spinnerGender = spinnerGender;
        this.partialPlaceholder = partialPlaceholder;
        this.tilDni = tilDni;
        this.tilEmail = tilEmail;
        this.tilLastName = tilLastName;
        this.tilFirstName = tilFirstName;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root, which is then added to parent only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     * containerGender, ivAdd and ivAddBanner are only required to exist.
     */
    @NonNull
    public static EditProfileBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup under way for the throw after the block.
        int id;
        // Every failed lookup breaks out here, so the order below decides which id the exception
        // names when several are missing.
        missingId: {
            id = R.id.btnCancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.chipBannerNotSaved;
            // The result is discarded; the chip itself is fetched again by the constructor.
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.chipProfileNotSaved;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // A missing containerGender makes bind throw even though no field refers to it.
            id = R.id.containerGender;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.containerProfile;
            ScrollView containerProfile = ViewBindings.findChildViewById(rootView, id);
            if (containerProfile == null) {
                break missingId;
            }

            // Example: with only ivAdd missing, the six lookups before it pass, id is ivAdd, and
            // the exception names an id that has no field in this class.
            id = R.id.ivAdd;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.ivAddBanner;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.ivBanner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.ivProfile;
            ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            // Found under id mSpinnerGender but stored in spinnerGender, so an error message names
            // mSpinnerGender.
            id = R.id.mSpinnerGender;
            AppCompatSpinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
            if (spinnerGender == null) {
                break missingId;
            }

            id = R.id.partialPlaceholder;
            // Taken as a plain View because it is wrapped in PlaceholderBinding rather than stored
            // directly.
            View partialPlaceholderView = ViewBindings.findChildViewById(rootView, id);
            if (partialPlaceholderView == null) {
                break missingId;
            }
            // An exception from PlaceholderBinding.bind leaves this method as is, before the text
            // input layouts and toolbar are searched.
            PlaceholderBinding partialPlaceholder = PlaceholderBinding.bind(partialPlaceholderView);

            id = R.id.tilDni;
            TextInputLayout tilDni = ViewBindings.findChildViewById(rootView, id);
            if (tilDni == null) {
                break missingId;
            }

            id = R.id.tilEmail;
            TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            id = R.id.tilLastName;
            TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
            if (tilLastName == null) {
                break missingId;
            }

            // A missing tilName is reported as tilName although the field is tilFirstName.
            id = R.id.tilName;
            TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
            if (tilFirstName == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // tilLastName and tilFirstName share a type, as do tilDni and tilEmail, so swapping
            // them here would still compile; the cast fails for a root that is not a LinearLayout.
            return new EditProfileBinding((LinearLayout) rootView, btnCancel, btnSave,
                    containerProfile, ivBanner, ivProfile, spinnerGender, partialPlaceholder,
                    tilDni, tilEmail, tilLastName, tilFirstName, toolbar);
        }
        // Resolved to its resource name, so the message shows the layout id such as
        // mSpinnerGender, not a field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
