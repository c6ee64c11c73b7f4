/*
 * View binding for item_artists_header, whose root is a single TextView: inflate hands that one
 * view to both header and label, and getRoot returns header.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalvinor.nornevio.R;

public final class ArtistsHeaderBinding implements ViewBinding {

    /**
     * Always 0 from inflate; getRoot's switch has only a default branch, so the value does not
     * change the result.
     */
    public final int index;
    public final TextView header;
    public final TextView label;

    public ArtistsHeaderBinding(TextView textView, TextView textView2, int i) {
        this.index = i;
        this.header = textView;
        this.label = textView2;
    }

    public static ArtistsHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_artists_header, viewGroup, false);
        if(view == null) {
            throw new NullPointerException("rootView");
        }else {
            TextView textView = (TextView) view;
            // The root is the only view, so both fields get the same TextView; a root of another
            // type fails this cast with ClassCastException.
            return new ArtistsHeaderBinding(textView, textView, 0);
        }
    }

    @Override
    public final View getRoot() {
        switch(index) {
            default:
                return this.header;
        }
    }
}
