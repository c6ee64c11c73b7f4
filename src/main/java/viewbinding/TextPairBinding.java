/*
 * Binding for a LinearLayout holding two TextViews, built only through its constructor from views
 * the caller has already found. rootView, root and layout hold one reference, and getRoot and
 * getLayout both return it.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {

    /**
     * Stored but not used for the result: getRoot's switch has only a default branch.
     */
    public final int index;
    public final LinearLayout rootView;
    /** rootView, under the name some holders read it. */
    public final LinearLayout root;
    /** rootView, under the name some holders read it. */
    public final LinearLayout layout;
    public final TextView first;
    public final TextView second;

    public TextPairBinding(LinearLayout linearLayout, TextView first, TextView second, int i) {
        this.index = i;
        this.rootView = linearLayout;
        this.root = this.rootView;
        this.layout = this.rootView;
        this.first = first;
        this.second = second;
    }

    public final LinearLayout getLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        switch(index) {
            default:
                return this.rootView;
        }
    }
}
