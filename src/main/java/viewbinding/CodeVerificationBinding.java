/*
 * Holds typed references to the code-verification layout's continue button, six code fields and
 * progress bar, so callers reach them without searching the view tree themselves. Both inflate
 * overloads create the root view and pass it to bind. bind resolves every child by id in one pass
 * and stops at the first missing one, while the constructor only stores what it is given. Every
 * field is final and set once, so a binding stays tied to the single view tree it was built from.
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

/**
 * Binding for fragment_code_verification.xml: six one-digit fields for the code sent by SMS.
 */
public final class CodeVerificationBinding implements ViewBinding {
    /**
     * Root of the layout and the value of getRoot; bind only succeeds when this view is a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnContinue;

    /**
     * etCode1 to etCode6 are independent fields and nothing here joins them, so code that needs
     * the whole code reads all six in turn.
     */
    @NonNull
    public final EditText etCode1;

    @NonNull
    public final EditText etCode2;

    @NonNull
    public final EditText etCode3;

    @NonNull
    public final EditText etCode4;

    @NonNull
    public final EditText etCode5;

    @NonNull
    public final EditText etCode6;

    @NonNull
    public final ProgressBar progressbar;

    /**
     * Stores its arguments without checking them; bind is the path that makes sure none of them is
     * null.
     */
    public CodeVerificationBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnContinue,
            @NonNull EditText etCode1,
            @NonNull EditText etCode2,
            @NonNull EditText etCode3,
            @NonNull EditText etCode4,
            @NonNull EditText etCode5,
            @NonNull EditText etCode6,
            @NonNull ProgressBar progressbar) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.etCode1 = etCode1;
        this.etCode2 = etCode2;
        this.etCode3 = etCode3;
        this.etCode4 = etCode4;
        this.etCode5 = etCode5;
        this.etCode6 = etCode6;
        this.progressbar = progressbar;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CodeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static CodeVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root rather than parent; a
        // non-null parent still lets the root's layout_ attributes become LayoutParams.
        View root = inflater.inflate(R.layout.fragment_code_verification, parent, false);
        if (attachToParent) {
            // parent is only used here when attachToParent is true, and in that case it has to be
            // non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static CodeVerificationBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a break leaves the block it still holds the
        // id that was not found.
        int id;
        // A break from this labeled block skips the return and lands on the throw below; the block
        // itself can only end by return or break.
        missingId: {
            id = R.id.btnContinue;
            // A null result means no view under rootView has the id. If only etCode3 were missing,
            // btnContinue, etCode1 and etCode2 pass, id is left at etCode3 and the lookups after
            // it never run.
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.etCode1;
            EditText etCode1 = ViewBindings.findChildViewById(rootView, id);
            if (etCode1 == null) {
                break missingId;
            }

            id = R.id.etCode2;
            EditText etCode2 = ViewBindings.findChildViewById(rootView, id);
            if (etCode2 == null) {
                break missingId;
            }

            id = R.id.etCode3;
            EditText etCode3 = ViewBindings.findChildViewById(rootView, id);
            if (etCode3 == null) {
                break missingId;
            }

            id = R.id.etCode4;
            EditText etCode4 = ViewBindings.findChildViewById(rootView, id);
            if (etCode4 == null) {
                break missingId;
            }

            id = R.id.etCode5;
            EditText etCode5 = ViewBindings.findChildViewById(rootView, id);
            if (etCode5 == null) {
                break missingId;
            }

            id = R.id.etCode6;
            EditText etCode6 = ViewBindings.findChildViewById(rootView, id);
            if (etCode6 == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout, since only
            // the child ids are checked before it.
            return new CodeVerificationBinding((LinearLayout) rootView, btnContinue,
                    etCode1, etCode2, etCode3, etCode4, etCode5, etCode6, progressbar);
        }
        // getResourceName returns the package:type/entry form, so a missing etCode3 gives a
        // message ending in :id/etCode3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
