/*
 * Holds the views of the top-five selection screen: cancel and save actions, a search field, the
 * list with its container and placeholder, the toolbar and a description. No lookup happens in
 * this class, so the non-null annotations are the only guard. The constructor stores its arguments
 * unchecked, and getRoot returns the root unchanged.
 */
package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Views of activity_select_top_five. There is no inflate here: the caller inflates the layout,
 * looks the views up and passes them in.
 */
public final class SelectTopFiveBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Declared as MaterialButton while btnSave is a plain Button, so only this field exposes the
     * Material button API without a cast.
     */
    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final Button btnSave;

    /**
     * Held apart from rvTopFive; the constructor takes the container first, then the placeholder,
     * then the list.
     */
    @NonNull
    public final FrameLayout containerRecyclerView;

    @NonNull
    public final PlaceholderBinding partialPlaceholder;

    @NonNull
    public final RecyclerView rvTopFive;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvDescription;

    /**
     * Arguments are stored exactly as given; nothing here checks that each view really belongs to
     * this screen's layout.
     */
    public SelectTopFiveBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnCancel,
            @NonNull Button btnSave,
            @NonNull FrameLayout containerRecyclerView,
            @NonNull PlaceholderBinding partialPlaceholder,
            @NonNull RecyclerView rvTopFive,
            @NonNull SearchView searchView,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.containerRecyclerView = containerRecyclerView;
        this.partialPlaceholder = partialPlaceholder;
        this.rvTopFive = rvTopFive;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
