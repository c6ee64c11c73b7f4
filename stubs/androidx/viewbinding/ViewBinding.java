// Stand-in for androidx.viewbinding.ViewBinding (the AAR androidx.databinding:viewbinding is not
// served by Maven Central). Only the member the project calls.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that holds the views of one inflated layout. */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
