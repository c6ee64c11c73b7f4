package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.CheckableItemBinding;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final LabelSelection parent;
    public final CheckableItemBinding binding;

    public GroupViewHolder(LabelSelection parent, CheckableItemBinding binding) {
        super(binding.root);
        this.parent = parent;
        this.binding = binding;
    }
}
