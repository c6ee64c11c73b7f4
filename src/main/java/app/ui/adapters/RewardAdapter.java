/*
 * Lists reward entries: onCreateViewHolder inflates a reward row, checks for its four text views
 * and wraps them in a StatsTextBinding, and onBindViewHolder hands the entry at the position to
 * RewardViewHolder. All holders share a single click callback that does nothing and returns Unit.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.belnonia.holders.BaseViewHolder;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.RewardEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.jvm.functions.Function1;
import viewbinding.StatsTextBinding;

public final class RewardAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The list is read on every count and bind, so replacing or changing it needs a RecyclerView
     * notify call before the rows refresh.
     */
    public List<RewardEntity> items;
    public final Function1<RewardEntity, ?> onClick;

    public RewardAdapter(List<RewardEntity> items) {
        this.items = items;
        onClick = reward -> kotlin.Unit.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull @NotNull BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }


    @NonNull
    @NotNull
    @Override
    public final BaseViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward, parent, false);
        // missingId is moved forward before each lookup, so when a view is absent it names the
        // first one missing; if tvDate exists but tvDescription does not, the error names
        // tvDescription.
        int missingId = R.id.tvDate;
        TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tvDate);
        if (tvDate != null) {
            missingId = R.id.tvDescription;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
            if (tvDescription != null) {
                missingId = R.id.tvPoints;
                TextView tvPoints = (TextView) ViewBindings.findChildViewById(view, R.id.tvPoints);
                if (tvPoints != null) {
                    missingId = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (tvTitle != null) {
                        StatsTextBinding binding = new StatsTextBinding((ConstraintLayout) view, tvDate, tvDescription, tvPoints, tvTitle, 1);
                        return new RewardViewHolder(binding, onClick);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Throwing here stops holder creation when the inflated layout lacks any of the four
        // views.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
