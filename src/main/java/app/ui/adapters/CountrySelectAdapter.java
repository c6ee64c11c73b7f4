/*
 * Drives a RecyclerView in one of two modes, and the constructor used fixes the mode. In mode 0 it
 * lists CountryEntity rows with checkboxes that reflect a HashSet of selected countries, and a row
 * click goes through ActionClickListener. In mode 1 it shows one group row per key of a
 * LinkedHashMap from key to list, and every group holder shares one mutable set of selected items
 * and one label-click callback. The three Object-typed fields change meaning with the mode, and
 * each method casts them according to it.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.CountryEntity;

import app.dordato.CountryStore;
import app.belnonia.holders.PayloadViewHolder;
import viewbinding.CheckableItemBinding;
import viewbinding.ItemBinding;

import java.io.Serializable;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CountrySelectAdapter extends RecyclerView.Adapter {
    // 0: selectable country list, 1: items grouped by key
    public final int mode;
    /**
     * The list passed to either constructor; the methods below read displayed instead.
     */
    public final List items;
    /**
     * A List of countries in mode 0 and a Map from key to item list in mode 1.
     */
    public Object displayed;
    /**
     * The CountryStore in mode 0; in mode 1, the set of selected items handed to every group
     * holder.
     */
    public final Object source;
    /**
     * The HashSet of checked countries in mode 0, and the Function2 label-click callback in mode
     * 1.
     */
    public final Serializable selection;

    public CountrySelectAdapter(List list, LinkedHashMap linkedHashMap) {
        this.mode = 1;
        this.items = list;
        this.displayed = linkedHashMap;
        // toMutableSet builds a new set, so later changes to the list do not reach the selected
        // set; a null list starts with an empty set.
        this.source = list != null ? kotlin.collections.CollectionsKt.toMutableSet((Iterable) list) : new LinkedHashSet();
        // The callback is given this adapter so that label clicks can act on this adapter's state.
        this.selection = new CartItemListener(this, 1);
    }

    public CountrySelectAdapter(List list, CountryStore countryStore) {
        this.mode = 0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "countries");
        this.items = list;
        this.source = countryStore;
        this.selection = new HashSet();
        // Mode 0 starts by showing the full country list.
        this.displayed = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((List) this.displayed).size();
            default:
                return ((Map) this.displayed).size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.mode) {
            case 0:
                CountryViewHolder countryViewHolder = (CountryViewHolder) viewHolder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(countryViewHolder, "holder");
                CountrySelectAdapter countrySelectAdapter = countryViewHolder.parent;
                // Reads through the holder's own parent adapter and its current adapter position,
                // not the i argument.
                Object obj = ((List) countrySelectAdapter.displayed).get(countryViewHolder.getAdapterPosition());
                CountryEntity countryEntity = (CountryEntity) obj;
                CheckableItemBinding checkableItemBinding = countryViewHolder.binding;
                // The checkbox does not take taps itself, so checking happens through the row
                // listener set below.
                checkableItemBinding.checkBox.setClickable(false);
                String name = countryEntity.getName();
                TextView textView = checkableItemBinding.label;
                textView.setText(name);
                ShapeableImageView shapeableImageView = checkableItemBinding.image;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivProfile");
                com.bumptech.glide.f_2.I(shapeableImageView, countryEntity.getIcon(), R.drawable.ic_placeholder_smile, false, 12);
                ActionClickListener actionClickListener = new ActionClickListener(countryViewHolder, countrySelectAdapter, countryEntity, 4);
                checkableItemBinding.root.setOnClickListener(actionClickListener);
                Object obj2 = countrySelectAdapter.selection;
                // Membership relies on CountryEntity equality; the checkbox is refreshed on every
                // bind, so recycled rows never keep a stale check.
                boolean contains = ((HashSet) obj2).contains(obj);
                checkableItemBinding.checkBox.setChecked(contains);
                return;
            default:
                PayloadViewHolder payloadViewHolder = (PayloadViewHolder) viewHolder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payloadViewHolder, "holder");
                // The keys are copied into a list on every bind. A LinkedHashMap iterates in
                // insertion order, so position i maps to the i-th inserted key.
                List<String> list = (List) (kotlin.collections.CollectionsKt.toList((Iterable) ((Map) this.displayed).keySet()));
                Object value = ((Map) this.displayed).get(list.get(i));
                // A key mapped to null throws here instead of binding an empty group.
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                payloadViewHolder.bind(list.get(i), (List) value);
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // attachToRoot is false, because RecyclerView attaches the row itself.
                View inflate = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_country, viewGroup, false);
                // i2 follows the id being looked up, so the exception below names the first view
                // that is missing.
                int i2 = R.id.cb;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.cb);
                if (checkBox != null) {
                    i2 = R.id.ivProfile;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.ivProfile);
                    if (shapeableImageView != null) {
                        i2 = R.id.tvName;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvName);
                        if (textView != null) {
                            return new CountryViewHolder(this, new CheckableItemBinding((LinearLayout) inflate, checkBox, shapeableImageView, textView, 0));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
                int i3 = LabelGroupViewHolder.DEFAULT_FLAG;
                Set set = (Set) this.source;
                // This cast holds only in mode 1, where the constructor stores a CartItemListener
                // in selection.
                kotlin.jvm.functions.Function2 onClickLabel = (kotlin.jvm.functions.Function2) this.selection;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(set, "selectedItems");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClickLabel, "onClickLabel");
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                ItemBinding itemBinding = ItemBinding.inflateSectionArtist(from, viewGroup);
                // All group holders share the same set, so a selection made in one group shows in
                // the others.
                return new LabelGroupViewHolder(itemBinding, set, onClickLabel);
        }
    }
}
