/*
 * Collects the nickname screen's text input layout and submit button, with the LinearLayout root,
 * into one object. inflate creates R.layout.activity_nickname and passes the root to bind. bind
 * looks up both children by id and throws a NullPointerException naming whichever of the two is
 * missing first. The constructor can be used directly when the views are already known.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for activity_nickname.xml: the nickname field and its submit button.
 */
public final class NicknameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A TextInputLayout wrapper, not the edit field itself; the text is read through it, for
     * example via getEditText().
     */
    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final Button submitButton;

    public NicknameBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputLayout inputLayout,
            @NonNull Button submitButton) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NicknameBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null means the root gets no layout params from a container; the caller must
        // place getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static NicknameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static NicknameBinding bind(@NonNull View rootView) {
        // Records the id being looked up; after a break it tells the message which view was
        // absent, for example submitButton when only inputLayout exists.
        int id;
        missingId: {
            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            return new NicknameBinding((LinearLayout) rootView, inputLayout,
                    submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
