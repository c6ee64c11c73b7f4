/*
 * One ViewBinding class covers several screens and rows, told apart by variant. Four untyped slots
 * (firstView, secondView, thirdView, placeholderView) each carry a final alias field, and the
 * static bind and inflate methods find required children by id, throw NullPointerException naming
 * the first absent one, and choose which view lands in which slot through the constructor they
 * call. The purchases screen instead fills four mutable fields after construction, and
 * inflateRefresh fills recyclerView the same way. getRoot and the typed getters cast slots back,
 * so each getter fits only the variants that stored that type there.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.dalvinor.nornevio.R;

public final class ScreenBinding implements ViewBinding {
    // Identifies the layout this binding was created for; decides how the root is cast.
    public final int variant;

    /**
     * The layout root for every variant; getRoot only recasts it.
     */
    public final ViewGroup rootGroup;

    /**
     * Object because, depending on variant, this holds an ImageView, a Button, a CheckBox or a
     * CardView.
     */
    public final Object firstView;


    /** firstView, under the name some holders read it. */

    public final Object btnFollow;
    /**
     * Holds a PlaceholderBinding, not a View, in variants 6 and 15, which getPartialPlaceholder
     * reads; a view such as ivProfile elsewhere.
     */
    public final Object secondView;

    /** secondView, under the name some holders read it. */
    public final Object ivProfile;
    /**
     * Holds the SwipeRefreshLayout in variant 15, the TextInputLayout in variant 5, the
     * RecyclerView in variant 6 and the separator view in variant 17, so its tvName alias names
     * the separator there.
     */
    public final Object thirdView;

    /** thirdView, under the name some holders read it. */
    public final Object tvName;
    /**
     * Takes the last view argument: the toolbar in variants 5 and 6, the RecyclerView in 15,
     * tvRole in 19, tvName in 17 and tvTitle in 18.
     */
    public final View placeholderView;

    /** Views of the purchases screen (activity_hashtag_rv_my_purchase, variant 30); null in the other variants. */
    public MaterialToolbar toolbar;
    /**
     * Set only by bind, from PurchasesToggleBinding.bind on the toggle child.
     */
    public PurchasesToggleBinding toggle;
    /**
     * Set by bind and by inflateRefresh through withRecyclerView; null after any other factory.
     */
    public RecyclerView recyclerView;
    public PlaceholderBinding placeholder;

    /**
     * Binds the purchases screen: a ConstraintLayout root with its toolbar, the two tabs, the
     * list and the placeholder; any other view is bound as a user row (bindItemPicker).
     */
    @NonNull
    public static ScreenBinding bind(@NonNull View rootView) {
        // Without the tabs this is a user row (the send-ticket sheet's user containers).
        if (ViewBindings.findChildViewById(rootView, R.id.toggle) == null) {
            return bindItemPicker(rootView);
        }
        // Reaching this loop means toggle exists; the loop checks all four ids in order, toggle
        // included, and reports the first absent one by resource name.
        int[] ids = {R.id.toolbar, R.id.toggle, R.id.recyclerView, R.id.placeholder};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                String name = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        }
        // The ViewGroup cast makes this the general constructor, since the other needs a
        // ConstraintLayout; with variant 30 getRoot falls to default and casts the root to
        // ConstraintLayout, so a root of another type throws ClassCastException there.
        ScreenBinding binding = new ScreenBinding((ViewGroup) rootView, null, null, null, null, 30);
        // Each child is looked up a second time; the loop above has already confirmed that each id
        // has a match.
        binding.toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        binding.toggle = PurchasesToggleBinding.bind(ViewBindings.findChildViewById(rootView, R.id.toggle));
        binding.recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        binding.placeholder = PlaceholderBinding.bind(ViewBindings.findChildViewById(rootView, R.id.placeholder));
        return binding;
    }

    /** placeholderView, under the name some holders read it. */
    public final View tvRole;
    /**
     * General constructor: assigns slots in argument order, with placeholderView last among the
     * views, and points each alias at its slot; all are final, so alias and slot never differ.
     */
    public ScreenBinding(@NonNull ViewGroup rootView, Object firstView, Object secondView, Object thirdView, View placeholderView, int variant) {
        this.variant = variant;
        this.rootGroup = rootView;
        this.firstView = firstView;
        this.btnFollow = this.firstView;
        this.secondView = secondView;
        this.ivProfile = this.secondView;
        this.placeholderView = placeholderView;
        this.tvRole = this.placeholderView;
        this.thirdView = thirdView;
        this.tvName = this.thirdView;
    }

    /**
     * Chosen over the general constructor whenever the arguments fit it: the fourth argument, a
     * MaterialToolbar, goes to placeholderView and the fifth to thirdView, the reverse of the
     * general constructor's order.
     */
    public ScreenBinding(@NonNull ConstraintLayout rootView, Button firstView, View secondView, MaterialToolbar toolbar, View thirdView, int variant) {
        this.variant = variant;
        this.rootGroup = rootView;
        this.firstView = firstView;
        this.btnFollow = this.firstView;
        this.secondView = secondView;
        this.ivProfile = this.secondView;
        this.placeholderView = toolbar;
        this.tvRole = this.placeholderView;
        this.thirdView = thirdView;
        this.tvName = this.thirdView;
    }

    /**
     * Binds a selectable user row whose root must be a LinearLayout: ivCheck goes to firstView,
     * ivProfile to secondView, separator to thirdView and tvName to placeholderView, so the tvRole
     * alias returns the name TextView.
     */
    public static ScreenBinding bindItemPicker(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivCheck;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }
            id = R.id.ivProfile;
            ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            return new ScreenBinding((LinearLayout) rootView, ivCheck, ivProfile, separator, tvName, 17);
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    /**
     * Binds a picture card; the root must be a ConstraintLayout, cardViewPicture lands in
     * firstView, ivPicture in secondView, tvDate in thirdView and tvTitle in placeholderView, with
     * variant 18.
     */
    public static ScreenBinding bindCardPicture(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cardViewPicture;
            CardView cardViewPicture = ViewBindings.findChildViewById(rootView, id);
            if (cardViewPicture == null) {
                break missingId;
            }
            id = R.id.ivPicture;
            ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }
            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new ScreenBinding((ConstraintLayout) rootView, cardViewPicture, ivPicture, tvDate, tvTitle, 18);
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    /**
     * Binds a list screen with an add button and placeholder; the root must be a LinearLayout, and
     * variant 6 makes getRoot cast it the same way.
     */
    public static ScreenBinding bindPlaceholder(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnAdd;
            ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }
            id = R.id.partialPlaceholder;
            View partialPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (partialPlaceholder == null) {
                break missingId;
            }
            // The placeholder is wrapped before the remaining lookups, so if recyclerView or
            // toolbar is absent the wrapper is dropped and the exception below is thrown.
            PlaceholderBinding partialPlaceholderBinding = PlaceholderBinding.bind(partialPlaceholder);
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new ScreenBinding((LinearLayout) rootView, btnAdd, partialPlaceholderBinding,
                    recyclerView, toolbar, 6);
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    /**
     * Inflates the refreshable list without attaching it; the root must be a FrameLayout, matched
     * by getFrameContainer for variant 15.
     */
    public static ScreenBinding inflateRefresh(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_rv_refresh_with_placeholder, parent, false);
        int id;
        missingId:
        {
            id = R.id.btnAdd;
            ImageView btnAdd = ViewBindings.findChildViewById(view, id);
            if (btnAdd == null) {
                break missingId;
            }
            id = R.id.partialPlaceholder;
            View partialPlaceholder = ViewBindings.findChildViewById(view, id);
            if (partialPlaceholder == null) {
                break missingId;
            }
            PlaceholderBinding partialPlaceholderBinding = PlaceholderBinding.bind(partialPlaceholder);
            id = R.id.pullToRefresh;
            SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(view, id);
            if (pullToRefresh == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The general constructor puts pullToRefresh in thirdView and recyclerView in
            // placeholderView; withRecyclerView then also stores the list in the recyclerView
            // field, so both refer to it.
            return withRecyclerView(new ScreenBinding((FrameLayout) view, btnAdd, partialPlaceholderBinding, pullToRefresh, recyclerView, 15), recyclerView);
        }
        String missingId2 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    /**
     * The CheckBox is a Button, but tvName is not a MaterialToolbar, so this call resolves to the
     * general constructor: btnFollow, ivProfile, tvName and tvRole land in the slots whose aliases
     * carry those names.
     */
    public static ScreenBinding inflateFollow(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_follow, parent, false);
        int id;
        missingId:
        {
            id = R.id.btnFollow;
            CheckBox btnFollow = ViewBindings.findChildViewById(view, id);
            if (btnFollow == null) {
                break missingId;
            }
            id = R.id.ivProfile;
            ShapeableImageView ivProfile = ViewBindings.findChildViewById(view, id);
            if (ivProfile == null) {
                break missingId;
            }
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(view, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tvRole;
            TextView tvRole = ViewBindings.findChildViewById(view, id);
            if (tvRole == null) {
                break missingId;
            }
            return new ScreenBinding((ConstraintLayout) view, btnFollow, ivProfile, tvName, tvRole, 19);
        }
        String missingId2 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static ScreenBinding inflatePhoto(@NonNull LayoutInflater inflater) {
        // With no parent, layout_ attributes on the layout's root element are not turned into
        // layout parameters.
        View view = inflater.inflate(R.layout.activity_my_photo, null, false);
        int id;
        missingId:
        {
            id = R.id.btnAdd;
            Button btnAdd = ViewBindings.findChildViewById(view, id);
            if (btnAdd == null) {
                break missingId;
            }
            id = R.id.ivPhoto;
            ImageView ivPhoto = ViewBindings.findChildViewById(view, id);
            if (ivPhoto == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tvComments;
            TextInputLayout tvComments = ViewBindings.findChildViewById(view, id);
            if (tvComments == null) {
                break missingId;
            }
            // All arguments fit the ConstraintLayout constructor, the more specific one, so
            // toolbar goes to placeholderView and tvComments to thirdView, where getTvComments
            // reads it.
            return new ScreenBinding((ConstraintLayout) view, btnAdd, ivPhoto, toolbar, tvComments, 5);
        }
        String missingId2 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    /** The placeholder of the refreshable list (inflateRefresh, variant 15). */
    public final PlaceholderBinding getPartialPlaceholder() {
        // Throws ClassCastException in variants that keep a view in secondView, such as 5 or 19.
        return (PlaceholderBinding) secondView;
    }

    /** Fills the recyclerView field of a binding whose list sits in another slot (inflateRefresh). */
    private static ScreenBinding withRecyclerView(ScreenBinding binding, RecyclerView recyclerView) {
        binding.recyclerView = recyclerView;
        return binding;
    }

    /** The pull-to-refresh layout of the refreshable list (inflateRefresh, variant 15). */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout getSwipeRefreshLayout() {
        // Only variant 15 stores a SwipeRefreshLayout in thirdView; elsewhere the cast throws or,
        // for a null slot, returns null.
        return (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) thirdView;
    }

    /** The photo screens' description field (inflatePhoto puts it in thirdView). */
    public final TextInputLayout getTvComments() {
        // Variant 5 stores a TextInputLayout here; variants 6 and 15 keep a RecyclerView or
        // SwipeRefreshLayout, and the cast throws.
        return (TextInputLayout) thirdView;
    }

    /**
     * Every branch casts rootGroup the same way; getRoot uses it for variants 11, 12 and 15, where
     * the root must be a FrameLayout.
     */
    public final FrameLayout getFrameContainer() {
        switch (variant) {
            case 11 -> {
                return (FrameLayout) rootGroup;
            }
            case 12 -> {
                return (FrameLayout) rootGroup;
            }
            default -> {
                return (FrameLayout) rootGroup;
            }
        }
    }

    /**
     * Same cast for every variant; getRoot reaches it for 3, 4, 6, 8, 9, 13 and 17, and
     * bindPlaceholder and bindItemPicker supply LinearLayout roots for 6 and 17.
     */
    public final LinearLayout getLinearContainer() {
        switch (variant) {
            case 3 -> {
                return (LinearLayout) rootGroup;
            }
            case 4 -> {
                return (LinearLayout) rootGroup;
            }
            case 6 -> {
                return (LinearLayout) rootGroup;
            }
            case 8 -> {
                return (LinearLayout) rootGroup;
            }
            case 9 -> {
                return (LinearLayout) rootGroup;
            }
            case 13 -> {
                return (LinearLayout) rootGroup;
            }
            default -> {
                return (LinearLayout) rootGroup;
            }
        }
    }

    /**
     * Same cast for every variant; getRoot reaches it for the listed variants and any unlisted
     * number, such as 30 from bind.
     */
    public final ConstraintLayout getConstraintContainer() {
        switch (variant) {
            case 0 -> {
                return (ConstraintLayout) rootGroup;
            }
            case 1 -> {
                return (ConstraintLayout) rootGroup;
            }
            case 2 -> {
                return (ConstraintLayout) rootGroup;
            }
            case 5 -> {
                return (ConstraintLayout) rootGroup;
            }
            case 7 -> {
                return (ConstraintLayout) rootGroup;
            }
            case 14 -> {
                return (ConstraintLayout) rootGroup;
            }
            case 16 -> {
                return (ConstraintLayout) rootGroup;
            }
            case 18 -> {
                return (ConstraintLayout) rootGroup;
            }
            case 19 -> {
                return (ConstraintLayout) rootGroup;
            }
            case 20 -> {
                return (ConstraintLayout) rootGroup;
            }
            case 21 -> {
                return (ConstraintLayout) rootGroup;
            }
            default -> {
                return (ConstraintLayout) rootGroup;
            }
        }
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Example: inflateRefresh sets variant 15, so this returns getFrameContainer(), the
        // FrameLayout root; bind sets 30, which has no case and falls to default, the
        // ConstraintLayout cast.
        return switch (variant) {
            case 0 -> getConstraintContainer();
            case 1 -> getConstraintContainer();
            case 2 -> getConstraintContainer();
            case 3 -> getLinearContainer();
            case 4 -> getLinearContainer();
            case 5 -> getConstraintContainer();
            case 6 -> getLinearContainer();
            case 7 -> getConstraintContainer();
            case 8 -> getLinearContainer();
            case 9 -> getLinearContainer();
            case 10 -> (NestedScrollView) rootGroup;
            case 11 -> getFrameContainer();
            case 12 -> getFrameContainer();
            case 13 -> getLinearContainer();
            case 14 -> getConstraintContainer();
            case 15 -> getFrameContainer();
            case 16 -> getConstraintContainer();
            case 17 -> getLinearContainer();
            case 18 -> getConstraintContainer();
            case 19 -> getConstraintContainer();
            case 20 -> getConstraintContainer();
            case 21 -> getConstraintContainer();
            default -> getConstraintContainer();
        };
    }

    /** The search field of the follow lists (FollowFragment, variant 13). */
    public final android.widget.SearchView getSearchView() {
        // Casts thirdView; a variant that stored another view type there throws
        // ClassCastException, and one that stored null returns null.
        return (android.widget.SearchView) thirdView;
    }

    /** The follow row (item_follow), under the name the user list inflates it by. */
    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Same result as inflateFollow, including variant 19 and its exception on a missing child.
        return inflateFollow(inflater, parent);
    }
}
