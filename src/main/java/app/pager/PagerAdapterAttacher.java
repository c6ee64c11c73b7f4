/*
 * Binds a paging view to an item counter and to change notifications. One instance serves either a
 * ViewPager2 or a ViewPager, and the kind field fixes which one for its whole life. Callers can
 * fetch the view's adapter, wrap the view in a PagerItemCounter, and register a block that runs
 * whenever the adapter's data changes. The kind handed to the counter uses the same encoding, 0
 * for ViewPager2 and 1 otherwise, so both classes branch the same way.
 */
package app.pager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.observers.Logger2;
import app.tasks.BlockCallback;
import app.ui.items.DrawableFactory;

import kotlin.jvm.internal.Intrinsics;

/** Attaches a ViewPager / ViewPager2 adapter and tracks datasets for an item counter. */
public final class PagerAdapterAttacher extends BlockCallback {

    public final int kind;

    /** A kind of 0 handles a ViewPager2, any other value a ViewPager. */
    public PagerAdapterAttacher(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final PagerItemCounter attach(Object attachable, Object adapter) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(attachable, "attachable");
                // The counter gets kind 0, so it reads its count through the ViewPager2's
                // RecyclerView adapter.
                return new PagerItemCounter((ViewPager2) attachable, 0);
            default:
                Intrinsics.checkNotNullParameter(attachable, "attachable");
                // Any nonzero kind maps to counter kind 1. A view of the other class fails at this
                // cast with ClassCastException.
                return new PagerItemCounter((ViewPager) attachable, 1);
        }
    }

    @Override
    public final Object getAdapter(Object attachable) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(attachable, "attachable");
                return ((ViewPager2) attachable).getAdapter();
            }
            default: {
                Intrinsics.checkNotNullParameter(attachable, "attachable");
                return ((ViewPager) attachable).getAdapter();
            }
        }
    }

    @Override
    public final void observe(Object attachable, Object adapter, DrawableFactory block) {
        switch (kind) {
            case 0:
                // Only the attachable is null-checked. The adapter must be a non-null
                // RecyclerView.Adapter, or the registration call fails.
                Intrinsics.checkNotNullParameter(attachable, "attachable");
                ((RecyclerView.Adapter<?>) adapter).registerAdapterDataObserver(new AdapterChangeObserver(block));
                return;
            default:
                // For a classic ViewPager, the block is wrapped in a Logger2, which must be a
                // DataSetObserver, and registered on the PagerAdapter.
                Intrinsics.checkNotNullParameter(attachable, "attachable");
                ((PagerAdapter) adapter).registerDataSetObserver(new Logger2(block, 1));
        }
    }
}
