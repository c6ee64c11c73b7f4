/*
 * Holds references to the widgets of one form screen, handed in already found by the caller; the
 * constructor only stores them and looks nothing up. Only the root ConstraintLayout and titleText
 * are marked non-null, so any other widget field may be null and callers check before use. The
 * named getters give fixed positions among the fifteen input layouts a meaning, so the order in
 * which callers pass those layouts decides which field each getter returns.
 */
package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding implements ViewBinding {

    /**
     * Returned by getRoot; the constructor parameter is named rootView but lands here.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Nullable, as are all widgets up to toolbar; reading one without a null check can throw
     * NullPointerException.
     */
    public final Button primaryButton;

    public final Button secondaryButton;

    public final ImageView imageView;
    public final ShapeableImageView shapeImageView;
    public final AppCompatSpinner spinner;
    public final RecyclerView recyclerView;
    /**
     * Numbered only by argument position: getTilDni reads the fifth and getTilNickname the tenth,
     * so swapping arguments at a call site changes what those getters return.
     */
    public final TextInputLayout inputLayout1;
    public final TextInputLayout inputLayout2;
    public final TextInputLayout inputLayout3;
    public final TextInputLayout inputLayout4;
    public final TextInputLayout inputLayout5;
    public final TextInputLayout inputLayout6;
    public final TextInputLayout inputLayout7;
    public final TextInputLayout inputLayout8;
    public final TextInputLayout inputLayout9;
    public final TextInputLayout inputLayout10;
    public final TextInputLayout inputLayout11;
    public final TextInputLayout inputLayout12;
    public final TextInputLayout inputLayout13;
    public final TextInputLayout inputLayout14;
    public final TextInputLayout inputLayout15;
    /**
     * May be null like the other optional widgets.
     */
    public final MaterialToolbar toolbar;

    /**
     * Non-null by contract, unlike the widgets before it.
     */
    public final TextView titleText;

    public FormBinding(@NonNull ConstraintLayout rootView,
                        @Nullable Button primaryButton,
                        @Nullable Button secondaryButton,

                        @Nullable ImageView imageView,
                        @Nullable ShapeableImageView shapeImageView,
                        @Nullable AppCompatSpinner spinner,
                        @Nullable RecyclerView recyclerView,
                        @Nullable TextInputLayout inputLayout1,
                        @Nullable TextInputLayout inputLayout2,
                        @Nullable TextInputLayout inputLayout3,
                        @Nullable TextInputLayout inputLayout4,
                        @Nullable TextInputLayout inputLayout5,
                        @Nullable TextInputLayout inputLayout6,
                        @Nullable TextInputLayout inputLayout7,
                        @Nullable TextInputLayout inputLayout8,
                        @Nullable TextInputLayout inputLayout9,
                        @Nullable TextInputLayout inputLayout10,
                        @Nullable TextInputLayout inputLayout11,
                        @Nullable TextInputLayout inputLayout12,
                        @Nullable TextInputLayout inputLayout13,
                        @Nullable TextInputLayout inputLayout14,
                        @Nullable TextInputLayout inputLayout15,
                        @Nullable MaterialToolbar toolbar,
                        @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;

        this.imageView = imageView;
        this.shapeImageView = shapeImageView;
        this.spinner = spinner;
        this.recyclerView = recyclerView;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.inputLayout4 = inputLayout4;
        this.inputLayout5 = inputLayout5;
        this.inputLayout6 = inputLayout6;
        this.inputLayout7 = inputLayout7;
        this.inputLayout8 = inputLayout8;
        this.inputLayout9 = inputLayout9;
        this.inputLayout10 = inputLayout10;
        this.inputLayout11 = inputLayout11;
        this.inputLayout12 = inputLayout12;
        this.inputLayout13 = inputLayout13;
        this.inputLayout14 = inputLayout14;
        this.inputLayout15 = inputLayout15;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Always the ConstraintLayout passed first to the constructor, whatever else is null.
        return rootLayout;
    }

    /** The nickname field (tilNickname), passed as the tenth input layout. */
    public TextInputLayout getTilNickname() {
        // Null when the caller passed null in that position.
        return inputLayout10;
    }

    /** The DNI field (tilDni), passed as the fifth input layout. */
    public TextInputLayout getTilDni() {
        return inputLayout5;
    }

    /** The banner image (ivBanner), passed as imageView. */
    public ImageView getIvBanner() {
        // May be null, since imageView is nullable.
        return imageView;
    }

    /** The profile image (ivProfile), passed as shapeImageView. */
    public ShapeableImageView getIvProfile() {
        return shapeImageView;
    }
}
