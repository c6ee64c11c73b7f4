package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Groups the root, action button, text input and toolbar. Every field is set once at construction,
 * and getRoot always returns the LinearLayout root.
 */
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
}
