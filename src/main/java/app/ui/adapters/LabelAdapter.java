/*
 * Shows a list of labels in ArtistViewHolder3 rows, each with its name, its logo and an image
 * border whose color alternates between odd and even rows. Every row's click is routed through a
 * ClickRouter of kind 7, which passes the row's label to the callback given at construction.
 */
package app.ui.adapters;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.LabelEntity;

import java.util.List;

import app.nornevio.callbacks.MultiActionCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.ItemBinding;

public final class LabelAdapter extends RecyclerView.Adapter<ArtistViewHolder3> {
    /**
     * Public and non-final, so the list can be replaced from outside; the item count and bindings
     * read it on each call.
     */
    public List<LabelEntity> labels;
    /**
     * Stored as a one-argument function and handed unchanged to each row's click router.
     */
    public final Function1 onClickLabel;

    public LabelAdapter(List<LabelEntity> labels, MultiActionCallback onClickLabel) {
        this.labels = labels;
        this.onClickLabel = onClickLabel;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.labels.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ArtistViewHolder3 holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LabelEntity label = this.labels.get(i);
        Intrinsics.checkNotNullParameter(label, "item");
        Function1 onClickLabel = this.onClickLabel;
        Intrinsics.checkNotNullParameter(onClickLabel, "onClickLabel");
        ItemBinding binding = holder.binding;
        // Kind 7 expects the callback as target and the label as payload; a new router is made on
        // each bind, so a reused row always reports its current label.
        binding.getRoot().setOnClickListener(new ClickRouter(7, onClickLabel, label));
        ((TextView) binding.tvName).setText(label.getName());
        ShapeableImageView ivArtist = (ShapeableImageView) binding.ivArtist;
        // Width and both border colors are read from the holder, so the adapter does not resolve
        // any dimension or color itself.
        ivArtist.setStrokeWidth(holder.strokeWidth);
        // Alternate the stroke color between odd and even rows
        ivArtist.setStrokeColor(ColorStateList.valueOf(holder.getAdapterPosition() % 2 != 0 ? holder.shadowColor : holder.pictureBackground));
        Intrinsics.checkNotNullExpressionValue(ivArtist, "binding.ivArtist");
        com.bumptech.glide.f_2.H(ivArtist, label.getLogo(), R.drawable.bg_placeholder_smile, false, false);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ArtistViewHolder3 onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        int defaultType = ArtistViewHolder3.defaultType;
        // The view type argument is ignored; every row uses the same artist item layout.
        return new ArtistViewHolder3(ItemBinding.inflateArtist(LayoutInflater.from(parent.getContext()), parent));
    }
}
