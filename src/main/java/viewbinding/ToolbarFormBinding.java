/*
 * Binding for activity_add_dni, a LinearLayout root with a button, a TextInputLayout and a
 * MaterialToolbar, all found once in inflate and kept in final fields.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

public final class ToolbarFormBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final Button button;
    public final TextInputLayout inputLayout;
    public final MaterialToolbar toolbar;

    public ToolbarFormBinding(LinearLayout linearLayout, Button button, TextInputLayout textInputLayout,
            MaterialToolbar materialToolbar) {
        this.rootView = linearLayout;
        this.button = button;
        this.inputLayout = textInputLayout;
        this.toolbar = materialToolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates activity_add_dni without a parent. Checks button, inputLayout and toolbar in that
     * order; the exception names the first id that is missing.
     */
    public static ToolbarFormBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_add_dni, null, false);
        int id;
        // Any failed lookup breaks out of this labeled block to one shared throw; id is set before
        // each lookup, so with button and inputLayout found and toolbar missing it names
        // R.id.toolbar.
        missingId: {
            id = R.id.button;
            // The lookup's result type comes from the variable it is assigned to, so a view of
            // another type under this id throws ClassCastException here.
            Button button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only when all three lookups returned non-null views.
            return new ToolbarFormBinding((LinearLayout) view, button, inputLayout, toolbar);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
