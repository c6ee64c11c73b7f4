/*
 * Binding for fragment_rv_with_placeholder, a FrameLayout root holding an add button, an included
 * placeholder and a RecyclerView. The two-argument inflate is the one that looks children up; the
 * other overloads call it, and one of them attaches the root afterwards. Each field pair and its
 * getter return the same references under two names.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

public final class PlaceholderRecyclerBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final ImageView image;
    public final PlaceholderBinding content;
    public final RecyclerView recycler;
    /** The same views under their layout ids (partialPlaceholder, recyclerView), as a generated binding names them. */
    public final PlaceholderBinding partialPlaceholder;
    public final RecyclerView recyclerView;

    public PlaceholderRecyclerBinding(FrameLayout frameLayout, ImageView imageView, PlaceholderBinding placeholderBinding,
            RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.image = imageView;
        this.content = placeholderBinding;
        this.recycler = recyclerView;
        this.partialPlaceholder = placeholderBinding;
        this.recyclerView = recyclerView;
    }

    public static PlaceholderRecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_rv_with_placeholder, viewGroup, false);
        // i follows the id being looked up, so the throw names the first missing child: with
        // btnAdd and partialPlaceholder present but no list, it names R.id.recyclerView.
        int i = R.id.btnAdd;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if(imageView != null) {
            i = R.id.partialPlaceholder;
            View placeholderView = ViewBindings.findChildViewById(view, i);
            if(placeholderView != null) {
                // The placeholder is bound as soon as its view is found, before the list is
                // checked.
                PlaceholderBinding placeholder = PlaceholderBinding.bind(placeholderView);
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if(recyclerView != null) {
                    return new PlaceholderRecyclerBinding((FrameLayout) view, imageView, placeholder, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }

    public static PlaceholderRecyclerBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent, so the root is not attached anywhere.
        return inflate(layoutInflater, null);
    }

    /** As generated bindings do: attachToParent adds the root to parent. */
    public static PlaceholderRecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflation receives parent without attaching to it; addView then adds the root only when
        // asked. attachToParent true with a null parent fails at addView with a
        // NullPointerException.
        PlaceholderRecyclerBinding binding = inflate(layoutInflater, parent);
        if (attachToParent) {
            parent.addView(binding.rootView);
        }
        return binding;
    }

    /** The placeholder, by its layout id. */
    public final PlaceholderBinding getPartialPlaceholder() {
        return this.content;
    }

    /** The list, by its layout id. */
    public final RecyclerView getRecyclerView() {
        return this.recycler;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
