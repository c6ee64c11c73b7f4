/*
 * Binds the add-artist-event form. bind resolves the attach frame, the save button, the scroll
 * container, the picture, the placeholder include, the date and name input layouts and the
 * toolbar, in that order, and the constructor stores them as final fields. The save button is
 * stored twice, under submitButton and btnSave, so both names point at one view. The cancel button
 * is not part of bind: getCancelButton searches the tree each time it is called.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for activity_add_artist_event.xml. Field names differ from three ids: submitButton
 * comes from btnSave, dateLayout from tilDate and titleLayout from tilName.
 */
public final class AddArtistEventBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout btnAttach;

    @NonNull
    public final Button submitButton;

    /** submitButton, under the name app.profile.ui.AddArtistEventObserver reads it. */
    public final Button btnSave;

    @NonNull
    public final ScrollView containerAll;

    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final PlaceholderBinding partialPlaceholder;

    @NonNull
    public final TextInputLayout dateLayout;

    @NonNull
    public final TextInputLayout titleLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    public AddArtistEventBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout btnAttach,
            @NonNull Button submitButton,
            @NonNull ScrollView containerAll,
            @NonNull ImageView ivPicture,
            @NonNull PlaceholderBinding partialPlaceholder,
            @NonNull TextInputLayout dateLayout,
            @NonNull TextInputLayout titleLayout,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnAttach = btnAttach;
        this.submitButton = submitButton;
        // Assigns the same instance as submitButton, so a listener set through either name lands
        // on one button. btnSave is a blank final field, so without this assignment the class
        // would not compile.
        this.btnSave = submitButton;
        this.containerAll = containerAll;
        this.ivPicture = ivPicture;
        this.partialPlaceholder = partialPlaceholder;
        this.dateLayout = dateLayout;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
    }

    /** The cancel button beside submit (closes the screen without saving). */
    public final Button getCancelButton() {
        // Not cached: findViewById walks the tree, root included, on every call. Since bind never
        // checks R.id.cancelButton, the result is null whenever the layout has no such view.
        return rootView.findViewById(R.id.cancelButton);
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddArtistEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), giving a detached root.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static AddArtistEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_artist_event, parent, false);
        // attachToParent true requires a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static AddArtistEventBinding bind(@NonNull View rootView) {
        int id;
        // A failed check leaves id at the view just tried. If btnSave is absent, the message names
        // btnSave, the layout id, not submitButton.
        missingId: {
            id = R.id.btnAttach;
            FrameLayout btnAttach = ViewBindings.findChildViewById(rootView, id);
            if (btnAttach == null) {
                break missingId;
            }

            // The layout id is btnSave while the local and field use submitButton. Search the
            // layout XML for btnSave when changing this button.
            id = R.id.btnSave;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.containerAll;
            ScrollView containerAll = ViewBindings.findChildViewById(rootView, id);
            if (containerAll == null) {
                break missingId;
            }

            id = R.id.ivPicture;
            ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.partialPlaceholder;
            // The include is checked as a plain View first and only then wrapped by
            // PlaceholderBinding.bind. That call happens before tilDate is looked up.
            View partialPlaceholderView = ViewBindings.findChildViewById(rootView, id);
            if (partialPlaceholderView == null) {
                break missingId;
            }
            PlaceholderBinding partialPlaceholder =
                    PlaceholderBinding.bind(partialPlaceholderView);

            // tilDate feeds dateLayout and, below, tilName feeds titleLayout. The names in the XML
            // and in code differ, so match them by these ids.
            id = R.id.tilDate;
            TextInputLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.tilName;
            TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. The root is cast to LinearLayout
            // unchecked, so another root type throws ClassCastException.
            return new AddArtistEventBinding((LinearLayout) rootView, btnAttach,
                    submitButton, containerAll, ivPicture, partialPlaceholder,
                    dateLayout, titleLayout, toolbar);
        }
        // The message uses resource names, so a missing date or name field is reported as tilDate
        // or tilName, not by its field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
