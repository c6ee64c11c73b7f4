/*
 * Holds the views of three unrelated layouts in one class, and variant tells which group of fields
 * is filled. Each public constructor passes its own views to the private constructor and fills the
 * other two groups with nulls, so code that reads a field must check variant first. Only the
 * sign-up layout can be built here: inflate creates it, and bind looks up its eleven children in a
 * fixed order. bind wraps the included social-networks view in GoogleSignInBinding and then calls
 * the variant-0 constructor.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * One class serves three layouts, told apart by variant: 0 is activity_sign_up (built by
 * inflate), 1 is dialog_report and 2 is fragment_stats (both built by their callers through a
 * constructor). Each constructor fills only the fields of its own layout; the others stay null.
 */
public final class StatsBinding implements ViewBinding {
    // Which layout this binding holds.
    public final int variant;

    /**
     * Declared as ViewGroup so the three different root types fit one field; it is the only
     * reference field that every public constructor fills.
     */
    @NonNull
    public final ViewGroup rootView;

    // activity_sign_up
    public final Button button;
    public final CheckBox checkBoxArtist;
    public final TextView contPrivacy;
    public final TextView goToLogin;
    /**
     * Set by bind through GoogleSignInBinding.bind; null unless variant is 0.
     */
    public final GoogleSignInBinding partialSocialNetworks;
    public final AppCompatSpinner spinnerGender;
    public final TextInputLayout tilEmail;
    public final TextInputLayout tilLastName;
    public final TextInputLayout tilName;
    public final TextInputLayout tilPassword;
    public final TextInputLayout tilRepeatPassword;

    // dialog_report
    public final Button btnPositive;
    /**
     * Like every dialog_report field, null unless variant is 1.
     */
    public final RadioGroup radioGroup;
    public final RadioButton rbOption10;
    public final RadioButton rbOption2;
    public final RadioButton rbOption3;
    public final RadioButton rbOption4;
    public final RadioButton rbOption5;
    public final RadioButton rbOption6;
    public final RadioButton rbOption7;
    public final RadioButton rbOption8;
    public final RadioButton rbOption9;

    // fragment_stats
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * This placeholder belongs to fragment_stats only; it is null when variant is 0 or 1.
     */
    public final PlaceholderBinding partialPlaceholder;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;
    public final Spinner spinnerEvent;
    public final TabLayout tabLayout;
    /**
     * tvDateEnd comes before tvDateStart in fields and parameters because the ids sort that way;
     * both are TextView, so swapping them would compile unnoticed.
     */
    public final TextView tvDateEnd;
    public final TextView tvDateStart;
    public final TextView tvDescription;
    public final TextView tvEmptyResults;

    /**
     * Variant 0, activity_sign_up. Argument order follows the ids in alphabetical order.
     */
    public StatsBinding(@NonNull ViewGroup rootView, @NonNull Button button,
            @NonNull CheckBox checkBoxArtist, @NonNull TextView contPrivacy,
            @NonNull TextView goToLogin, @NonNull GoogleSignInBinding partialSocialNetworks,
            @NonNull AppCompatSpinner spinnerGender, @NonNull TextInputLayout tilEmail,
            @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilName,
            @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilRepeatPassword) {
        // Passes 0 as variant, the eleven sign-up views, then 22 nulls: eleven for the report
        // group and eleven for the stats group. Many neighbouring parameters share a type, so a
        // miscounted null can shift views into the wrong fields without a compile error.
        this(0, rootView, button, checkBoxArtist, contPrivacy, goToLogin, partialSocialNetworks,
                spinnerGender, tilEmail, tilLastName, tilName, tilPassword, tilRepeatPassword,
                null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Variant 1, dialog_report. rbOption1 is not kept: option 10 comes first, then options 2 to 9.
     */
    public StatsBinding(@NonNull NestedScrollView rootView, @NonNull Button btnPositive,
            @NonNull RadioGroup radioGroup, @NonNull RadioButton rbOption10,
            @NonNull RadioButton rbOption2, @NonNull RadioButton rbOption3,
            @NonNull RadioButton rbOption4, @NonNull RadioButton rbOption5,
            @NonNull RadioButton rbOption6, @NonNull RadioButton rbOption7,
            @NonNull RadioButton rbOption8, @NonNull RadioButton rbOption9) {
        // Passes 1 as variant, eleven nulls for the sign-up group, the eleven report views, then
        // eleven nulls for the stats group.
        this(1, rootView, null, null, null, null, null, null, null, null, null, null, null,
                btnPositive, radioGroup, rbOption10, rbOption2, rbOption3, rbOption4, rbOption5,
                rbOption6, rbOption7, rbOption8, rbOption9,
                null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Variant 2, fragment_stats.
     */
    public StatsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull PlaceholderBinding partialPlaceholder, @NonNull ProgressBar progress,
            @NonNull RecyclerView recyclerView, @NonNull Spinner spinnerEvent,
            @NonNull TabLayout tabLayout, @NonNull TextView tvDateEnd,
            @NonNull TextView tvDateStart, @NonNull TextView tvDescription,
            @NonNull TextView tvEmptyResults) {
        // Passes 2 as variant, eleven nulls each for the sign-up and report groups, then the
        // eleven stats views.
        this(2, rootView, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null,
                appBar, collapsingToolbar, partialPlaceholder, progress, recyclerView, spinnerEvent,
                tabLayout, tvDateEnd, tvDateStart, tvDescription, tvEmptyResults);
    }

    /**
     * Assigns all 35 arguments one to one and checks nothing, so the non-null guarantees come only
     * from the public constructors' annotations and from bind.
     */
    private StatsBinding(int variant, ViewGroup rootView, Button button, CheckBox checkBoxArtist,
            TextView contPrivacy, TextView goToLogin, GoogleSignInBinding partialSocialNetworks,
            AppCompatSpinner spinnerGender, TextInputLayout tilEmail, TextInputLayout tilLastName,
            TextInputLayout tilName, TextInputLayout tilPassword, TextInputLayout tilRepeatPassword,
            Button btnPositive, RadioGroup radioGroup, RadioButton rbOption10,
            RadioButton rbOption2, RadioButton rbOption3, RadioButton rbOption4,
            RadioButton rbOption5, RadioButton rbOption6, RadioButton rbOption7,
            RadioButton rbOption8, RadioButton rbOption9, AppBarLayout appBar,
            CollapsingToolbarLayout collapsingToolbar, PlaceholderBinding partialPlaceholder,
            ProgressBar progress, RecyclerView recyclerView, Spinner spinnerEvent,
            TabLayout tabLayout, TextView tvDateEnd, TextView tvDateStart,
            TextView tvDescription, TextView tvEmptyResults) {
        this.variant = variant;
        this.rootView = rootView;
        this.button = button;
        this.checkBoxArtist = checkBoxArtist;
        this.contPrivacy = contPrivacy;
        this.goToLogin = goToLogin;
        this.partialSocialNetworks = partialSocialNetworks;
        this.spinnerGender = spinnerGender;
        this.tilEmail = tilEmail;
        this.tilLastName = tilLastName;
        this.tilName = tilName;
        this.tilPassword = tilPassword;
        this.tilRepeatPassword = tilRepeatPassword;
        this.btnPositive = btnPositive;
        this.radioGroup = radioGroup;
        this.rbOption10 = rbOption10;
        this.rbOption2 = rbOption2;
        this.rbOption3 = rbOption3;
        this.rbOption4 = rbOption4;
        this.rbOption5 = rbOption5;
        this.rbOption6 = rbOption6;
        this.rbOption7 = rbOption7;
        this.rbOption8 = rbOption8;
        this.rbOption9 = rbOption9;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.partialPlaceholder = partialPlaceholder;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.spinnerEvent = spinnerEvent;
        this.tabLayout = tabLayout;
        this.tvDateEnd = tvDateEnd;
        this.tvDateStart = tvDateStart;
        this.tvDescription = tvDescription;
        this.tvEmptyResults = tvEmptyResults;
    }

    /**
     * Declared to return View although the field is a ViewGroup; callers get the root of whichever
     * layout variant names.
     */
    @Override
    @NonNull
    public final View getRoot() {
        // Variant 0 is a ScrollView, 1 a NestedScrollView and 2 a CoordinatorLayout.
        return rootView;
    }

    @NonNull
    public static StatsBinding inflate(@NonNull LayoutInflater inflater) {
        // Always inflates the sign-up layout, so the result has variant 0; report and stats
        // bindings cannot be obtained through inflate.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_sign_up without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static StatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here; it must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds activity_sign_up. Looks the children up in a fixed order; the exception names the
     * first id that is missing.
     */
    @NonNull
    public static StatsBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; after a break it names the missing view, and the throw
        // is reached only that way.
        int id;
        // Lookups run in alphabetical id order and stop at the first failure. Example: if
        // everything up to spinnerGender is present but tilEmail is absent, the seventh lookup
        // breaks with id set to R.id.tilEmail, and the four later fields are never searched.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.checkBoxArtist;
            CheckBox checkBoxArtist = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxArtist == null) {
                break missingId;
            }

            id = R.id.contPrivacy;
            TextView contPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (contPrivacy == null) {
                break missingId;
            }

            id = R.id.goToLogin;
            TextView goToLogin = ViewBindings.findChildViewById(rootView, id);
            if (goToLogin == null) {
                break missingId;
            }

            id = R.id.partialSocialNetworks;
            View partialSocialNetworksView = ViewBindings.findChildViewById(rootView, id);
            if (partialSocialNetworksView == null) {
                break missingId;
            }
            // The include's root is handed to GoogleSignInBinding.bind, and the resulting binding
            // is stored instead of the raw view.
            GoogleSignInBinding partialSocialNetworks =
                    GoogleSignInBinding.bind(partialSocialNetworksView);

            id = R.id.spinnerGender;
            AppCompatSpinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
            if (spinnerGender == null) {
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

            id = R.id.tilName;
            TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
            if (tilName == null) {
                break missingId;
            }

            id = R.id.tilPassword;
            TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilPassword == null) {
                break missingId;
            }

            id = R.id.tilRepeatPassword;
            TextInputLayout tilRepeatPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilRepeatPassword == null) {
                break missingId;
            }

            // rootView has the static type ViewGroup here, so overload resolution can pick only
            // the variant-0 constructor; the other two need a NestedScrollView or
            // CoordinatorLayout root.
            return new StatsBinding((ViewGroup) rootView, button, checkBoxArtist, contPrivacy,
                    goToLogin, partialSocialNetworks, spinnerGender, tilEmail, tilLastName,
                    tilName, tilPassword, tilRepeatPassword);
        }
        // getResourceName turns the stored id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
