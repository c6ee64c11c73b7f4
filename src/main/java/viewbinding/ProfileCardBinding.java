/*
 * One binding class shared by card and profile layouts, with index deciding which field getRoot
 * reads and how it casts it. The nine-argument constructor stores its arguments in field order;
 * the two typed constructors fix index to 2 or 4 and place views by their own mapping, so a field
 * name does not always match what it holds. inflate builds the purchased-ticket binding with index
 * 2, and the ticket getters cast fields back to their view types.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileCardBinding implements ViewBinding {

    // Identifies which layout this shared binding class was created for.
    public final int index;
    /**
     * Usually the root ViewGroup, but the index 2 typed constructor puts an ImageView here and
     * keeps the card in imageView.
     */
    public final View root;
    public final View guideline;
    public final View imageView;
    public final View scrollView;
    public final View cardView;
    /**
     * progressBar and titleView are typed Object; inflate stores the ticket title TextView in
     * titleView and null in progressBar.
     */
    public final Object progressBar;
    public final Object titleView;
    public final View recyclerView;

    public ProfileCardBinding(ViewGroup viewGroup, View view, View view2, View view3, View view4,
            Object obj, Object obj2, View view5, int i) {
        this.index = i;
        this.root = viewGroup;
        this.guideline = view;
        this.imageView = view2;
        this.scrollView = view3;
        this.cardView = view4;
        this.progressBar = obj;
        this.titleView = obj2;
        this.recyclerView = view5;
    }

    /**
     * Both branches make the same cast, so it works only when root is a ConstraintLayout and
     * throws ClassCastException otherwise.
     */
    public final ConstraintLayout getConstraintLayout() {
        switch(index) {
            case 3:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    public final LinearLayout getLinearLayout() {
        switch(index) {
            case 0:
                return (LinearLayout) root;
            default:
                return (LinearLayout) root;
        }
    }

    @Override
    public final View getRoot() {
        // Indexes 0 and 1 read root as a LinearLayout, 2 reads imageView as a CardView, and 3, 4
        // and any other value read root as a ConstraintLayout.
        switch(index) {
            case 0:
                return getLinearLayout();
            case 1:
                return getLinearLayout();
            case 2:
                return (CardView) imageView;
            case 3:
                return getConstraintLayout();
            default:
                return getConstraintLayout();
        }
    }

    public ProfileCardBinding(CardView rootCard, View view, ImageView image, Guideline guidelineView, ImageView image2, CardView card, TextView textView, TextView textView2) {
        // Index 2 roots are read from imageView, so rootCard goes there; root holds an ImageView,
        // so for this binding only getRoot, not the layout getters, returns the root.
        index = 2;
        imageView = rootCard;
        cardView = view;
        root = image;
        guideline = guidelineView;
        scrollView = image2;
        progressBar = card;
        titleView = textView;
        recyclerView = textView2;
    }

    public ProfileCardBinding(ConstraintLayout constraintLayout, Guideline guidelineView, ImageView image, ShapeableImageView shapeableImageView, ProgressBar progress, ScrollView scroll, RecyclerView recycler, TextView textView) {
        // Index 4 falls to getRoot's default branch, which casts root to ConstraintLayout, the
        // type this constructor stores there.
        index = 4;
        root = constraintLayout;
        guideline = guidelineView;
        imageView = image;
        cardView = shapeableImageView;
        progressBar = progress;
        scrollView = scroll;
        recyclerView = recycler;
        titleView = textView;
    }

    /** The root as a ConstraintLayout, under the name the order tickets holder calls. */
    public final ConstraintLayout asConstraintLayout() {
        return getConstraintLayout();
    }

    /**
     * A purchased ticket row (item_purchase_ticket, index 2): the card goes in root and imageView
     * (getRoot reads it there), the event image in scrollView and the title and description in
     * titleView and recyclerView.
     */
    public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View rootCard = inflater.inflate(R.layout.item_purchase_ticket, parent, false);
        // The root is attached before the child checks, so if a check fails it has already been
        // added to parent when the exception is thrown; a null parent with attachToParent true
        // fails here.
        if (attachToParent) {
            parent.addView(rootCard);
        }
        // id follows each lookup, so the exception names the first missing child among eventImage,
        // tvTicketTitle and tvTicketDescription.
        int id = R.id.eventImage;
        ImageView eventImage = ViewBindings.findChildViewById(rootCard, id);
        if (eventImage != null) {
            id = R.id.tvTicketTitle;
            TextView tvTicketTitle = ViewBindings.findChildViewById(rootCard, id);
            if (tvTicketTitle != null) {
                id = R.id.tvTicketDescription;
                TextView tvTicketDescription = ViewBindings.findChildViewById(rootCard, id);
                if (tvTicketDescription != null) {
                    // Nine-argument constructor: root and imageView both get the card, scrollView
                    // gets the event image, titleView and recyclerView get the two texts, and the
                    // rest are null.
                    return new ProfileCardBinding((CardView) rootCard, null, rootCard, eventImage,
                            null, null, tvTicketTitle, tvTicketDescription, 2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootCard.getResources().getResourceName(id)));
    }

    /** The purchased ticket's event image (item_purchase_ticket keeps it in scrollView). */
    public final ImageView getEventImage() {
        return (ImageView) scrollView;
    }

    /** The purchased ticket's title (index 2 keeps it in titleView). */
    public final TextView getTvTicketTitle() {
        return (TextView) titleView;
    }

    /** The purchased ticket's description (index 2 keeps it in recyclerView). */
    public final TextView getTvTicketDescription() {
        return (TextView) recyclerView;
    }
}
