/*
 * Binding for fragment_my_purchase_orders: a LinearLayout root with an add button, an included
 * placeholder, a RecyclerView and a MaterialToolbar. bind checks those four children in order and
 * throws a NullPointerException naming the first one missing. It builds the binding with the
 * constructor and only then sets the mutable placeholder field, so a binding made directly with
 * the constructor has a null placeholder.
 */
package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarRecyclerBinding implements ViewBinding {

    /**
     * bind always passes 0; getRoot returns rootView whatever the value.
     */
    public final int index;
    public final LinearLayout rootView;
    public final Button button;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public ToolbarRecyclerBinding(LinearLayout linearLayout, Button button, PlaceholderBinding placeholderBinding,
            RecyclerView recyclerView, MaterialToolbar materialToolbar, int i) {
        index = i;
        rootView = linearLayout;
        this.button = button;
        this.recyclerView = recyclerView;
        toolbar = materialToolbar;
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

    /** The placeholder over the list; bind keeps it here (the constructor does not). */
    public PlaceholderBinding placeholder;

    /** The add button, under the name the purchased orders screen reads. */
    public final Button getBtnAdd() {
        return this.button;
    }

    /** The purchased orders screen (fragment_my_purchase_orders): toolbar, list, placeholder and add button. */
    public static ToolbarRecyclerBinding bind(View rootView) {
        // id follows each lookup: with btnAdd and the placeholder found but no list, the exception
        // names R.id.recyclerView.
        int id = R.id.btnAdd;
        Button btnAdd = ViewBindings.findChildViewById(rootView, id);
        if (btnAdd != null) {
            id = R.id.placeholder;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView != null) {
                // Bound as soon as its view is found, before the list and toolbar are checked.
                PlaceholderBinding placeholder = PlaceholderBinding.bind(placeholderView);
                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        ToolbarRecyclerBinding binding = new ToolbarRecyclerBinding(
                                (LinearLayout) rootView, btnAdd, placeholder, recyclerView, toolbar, 0);
                        // This assignment is the only place the field is filled; without it,
                        // callers of bind would read a null placeholder.
                        binding.placeholder = placeholder;
                        return binding;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
