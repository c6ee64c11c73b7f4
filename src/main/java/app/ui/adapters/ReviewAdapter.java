/*
 * Shows one rating row per string in items. Every holder gets the same int array of ratings, built
 * in the constructor with one entry per item, each set to 5. RatingViewHolder binds the string at
 * its position.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.belnonia.holders.BaseViewHolder;
import viewbinding.ItemBinding;

import java.util.ArrayList;
import java.util.List;

public final class ReviewAdapter extends RecyclerView.Adapter {
    public final int[] reviews;
    public final List<String> items;

    public ReviewAdapter(List<String> items) {
        this.items = items;
        {
            Iterable source = (Iterable) items;
            // items is a List, so the capacity is its size. The 10 applies only to iterables that
            // are not collections.
            ArrayList<Integer> ratings = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(source, 10));
            for (Object element : source) {
                String it = (String) element;
                // Every item gets a rating of 5, so three items give {5, 5, 5}.
                ratings.add(5);
            }

            this.reviews = kotlin.collections.CollectionsKt.toIntArray(ratings);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int defaultType = RatingViewHolder.viewType;
        int[] reviews = this.reviews;
        ItemBinding binding = ItemBinding.inflateReview(LayoutInflater.from(parent.getContext()), parent);
        // The same array reference is passed to each holder this adapter creates.
        return new RatingViewHolder(binding, reviews);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(items.get(position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
