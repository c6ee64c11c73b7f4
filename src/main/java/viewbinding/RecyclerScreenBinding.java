/*
 * Holds the views of two screen layouts, each built around a RecyclerView with a button, several
 * text views and an image or toolbar view, told apart by variant. The first constructor sets
 * variant 0 and stores a FrameLayout root. The second sets variant 1 and stores a ConstraintLayout
 * in rootView and a LinearLayout in contentLayout. getRoot returns rootView for variant 0 and
 * contentLayout for any other variant.
 */
package viewbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class RecyclerScreenBinding implements ViewBinding {
    // Layout variant this binding was created for; decides which view is the root.
    public final int variant;

    /**
     * ViewGroup so it can hold the FrameLayout of variant 0 and the ConstraintLayout of variant 1.
     */
    public final ViewGroup rootView;

    public final Button actionButton;

    public final LinearLayout contentLayout;

    /**
     * An ImageView in variant 0 and a MaterialToolbar in variant 1, so it is typed only as View.
     */
    public final View ivLogo;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView messageView;

    /**
     * A TextView in variant 0 and a LinearLayout in variant 1.
     */
    public final View footerView;

    public RecyclerScreenBinding(FrameLayout rootView, Button actionButton,
            LinearLayout contentLayout, ImageView ivLogo,
            LoadingBinding loading, RecyclerView recyclerView,
            TextView titleView, TextView subtitleView,
            TextView messageView, TextView footerView) {
        this.variant = 0;
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.ivLogo = ivLogo;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.messageView = messageView;
        this.footerView = footerView;
    }

    @Override
    public final View getRoot() {
        // Any variant other than 0 returns contentLayout, so for variant 1 the ConstraintLayout
        // kept in rootView is not the view getRoot hands out.
        switch (variant) {
            case 0:
                return (FrameLayout) rootView;
            default:
                return contentLayout;
        }
    }

    /**
     * Parameters come in a different order from the variant 0 constructor: contentLayout, the view
     * getRoot returns, is first and the ConstraintLayout rootView second.
     */
    public RecyclerScreenBinding(LinearLayout contentLayout, ConstraintLayout rootView,
            LoadingBinding loading, RecyclerView recyclerView, MaterialToolbar ivLogo,
            TextView titleView, Button actionButton, TextView subtitleView,
            TextView messageView, LinearLayout footerView) {
        this.variant = 1;
        this.contentLayout = contentLayout;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.ivLogo = ivLogo;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.messageView = messageView;
        this.footerView = footerView;
    }
}
