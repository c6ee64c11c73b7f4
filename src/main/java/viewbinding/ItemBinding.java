/*
 * One binding class shared by several item and toolbar layouts, with index recording which layout
 * built it. Each factory inflates or receives a root, looks up two required children in a fixed
 * order, and stores the root in group, the first child in value and the second in view; the first
 * missing child raises a NullPointerException naming its id. getRoot and the typed getters cast
 * group to the root type that index implies, so a binding must be read through the accessors that
 * fit its own layout.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;

public final class ItemBinding implements ViewBinding {

    // Identifies which layout this shared binding class was created for.
    public final int index;
    public final ViewGroup group;
    /**
     * Object rather than View because it can hold a nested binding: inflateSectionArtist stores an
     * ArtistsHeaderBinding here.
     */
    public final Object value;
    /** value, under the name some holders read it. */
    public final Object ivArtist;
    /** value, under the name some holders read it. */
    public final Object primaryView;
    public final View view;

    /** view, under the name some holders read it. */
    public final View tvName;
    /** view, under the name some holders read it. */
    public final View textView;
    /**
     * The alias fields are assigned from value and view, so each alias holds the same reference as
     * its source.
     */
    public ItemBinding(ViewGroup group, Object value, View view, int index) {
        this.index = index;
        this.group = group;
        this.value = value;
        this.ivArtist = this.value;
        this.primaryView = this.value;
        this.view = view;
        this.tvName = this.view;
        this.textView = this.view;
    }

    public static ItemBinding bind(View view) {
        // i is updated before each lookup, so the throw names the first missing id: with btnClose
        // found and tvTitleToolbar missing, i is R.id.tvTitleToolbar.
        int i = R.id.btnClose;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if(imageButton != null) {
            i = R.id.tvTitleToolbar;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if(textView != null) {
                // Index 11 has no case in getRoot, so it takes the default branch, which casts
                // group back to LinearLayout as this line does.
                return new ItemBinding((LinearLayout) view, imageButton, textView, 11);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }

    public static ItemBinding inflateReview(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_add_review, viewGroup, false);
        int i = R.id.ratingBar;
        RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, i);
        if(ratingBar != null) {
            i = R.id.tvTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if(textView != null) {
                // Index 2 maps to getLinearLayout in getRoot, matching the LinearLayout cast here.
                return new ItemBinding((LinearLayout) view, ratingBar, textView, 2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }

    public static ItemBinding inflateArtist(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_artist, viewGroup, false);
        int i = R.id.ivArtist;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
        if(shapeableImageView != null) {
            i = R.id.tvArtist;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if(textView != null) {
                // Index 3 maps to getConstraintLayout in getRoot, matching this ConstraintLayout
                // root.
                return new ItemBinding((ConstraintLayout) view, shapeableImageView, textView, 3);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }

    public static ItemBinding inflateSectionArtist(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_section_artist, viewGroup, false);
        int i = R.id.headerContainer;
        View headerView = ViewBindings.findChildViewById(view, i);
        if(headerView != null) {
            // headerContainer must itself be a TextView; it becomes both header and label of an
            // ArtistsHeaderBinding, which is stored as value.
            TextView textView = (TextView) headerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if(recyclerView != null) {
                return new ItemBinding((LinearLayout) view, new ArtistsHeaderBinding(textView, textView, 0),
                        recyclerView, 9);
            }
            // i is set to recyclerView only after that lookup fails, so a missing headerContainer
            // is reported under its own id and a missing list under R.id.recyclerView.
            i = R.id.recyclerView;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }

    /** The block sheet's buttons (dialog_block, index 1): value the negative, view the positive one. */
    public final Object getBtnGallery() {
        return value;
    }

    public final View getBtnCamera() {
        return view;
    }

    /**
     * Every branch makes the same cast, so the result does not depend on index; on a binding whose
     * root is not a ConstraintLayout it throws ClassCastException.
     */
    public final ConstraintLayout getConstraintLayout() {
        switch(index) {
            case 3:
                return (ConstraintLayout) group;
            case 6:
                return (ConstraintLayout) group;
            default:
                return (ConstraintLayout) group;
        }
    }

    /**
     * Same shape as getConstraintLayout: one cast for every index, valid only when group is a
     * LinearLayout.
     */
    public final LinearLayout getLinearLayout() {
        switch(index) {
            case 0:
                return (LinearLayout) group;
            case 2:
                return (LinearLayout) group;
            case 4:
                return (LinearLayout) group;
            case 5:
                return (LinearLayout) group;
            case 7:
                return (LinearLayout) group;
            case 9:
                return (LinearLayout) group;
            default:
                return (LinearLayout) group;
        }
    }

    @Override
    public final View getRoot() {
        // Index selects the cast: 1 gives NestedScrollView, 8 gives FrameLayout, 3, 6 and 10 give
        // ConstraintLayout, and all others, including 11, give LinearLayout.
        switch(index) {
            case 0:
                return getLinearLayout();
            case 1:
                return (NestedScrollView) group;
            case 2:
                return getLinearLayout();
            case 3:
                return getConstraintLayout();
            case 4:
                return getLinearLayout();
            case 5:
                return getLinearLayout();
            case 6:
                return getConstraintLayout();
            case 7:
                return getLinearLayout();
            case 8:
                return (FrameLayout) group;
            case 9:
                return getLinearLayout();
            case 10:
                return getConstraintLayout();
            default:
                return getLinearLayout();
        }
    }
}
