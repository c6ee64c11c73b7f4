/*
 * Tells a RecyclerView list differ whether two items are the same row and whether a row's shown
 * content changed, using a comparison picked once by the type given at construction. Type 0 treats
 * items as EventEntity: rows match by id and contents match by attend. Any other type treats items
 * as PicturesOfUserEntitydata and uses the picture URL for both checks. Items are cast before the
 * null checks, so an item of the wrong class for the chosen type throws ClassCastException, and a
 * null item throws from the check.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.dalvinor.nornevio.data.entities.EventEntity;
import com.dalvinor.nornevio.data.entities.PicturesOfUserEntitydata;

import kotlin.jvm.internal.Intrinsics;

public final class DiffCallback extends DiffUtil.ItemCallback {
    /**
     * Selects the item class and rules for this instance: 0 for EventEntity, any other value for
     * PicturesOfUserEntitydata.
     */
    public final int type;

    public DiffCallback(int i) {
        this.type = i;
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame already matched, so it decides
     * whether the matched row must be rebound.
     */
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        int i = this.type;
        // Case 1 and the default branch are identical, so types 1 and 5, for example, behave the
        // same.
        if (i != 0) {
            PicturesOfUserEntitydata picturesOfUserEntitydata = (PicturesOfUserEntitydata) obj;
            PicturesOfUserEntitydata picturesOfUserEntitydata2 = (PicturesOfUserEntitydata) obj2;
            switch (i) {
                case 1:
                    Intrinsics.checkNotNullParameter(picturesOfUserEntitydata, "oldItem");
                    Intrinsics.checkNotNullParameter(picturesOfUserEntitydata2, "newItem");
                    return Intrinsics.areEqual(picturesOfUserEntitydata.getPictureUrl(), picturesOfUserEntitydata2.getPictureUrl());
                default:
                    Intrinsics.checkNotNullParameter(picturesOfUserEntitydata, "oldItem");
                    Intrinsics.checkNotNullParameter(picturesOfUserEntitydata2, "newItem");
                    return Intrinsics.areEqual(picturesOfUserEntitydata.getPictureUrl(), picturesOfUserEntitydata2.getPictureUrl());
            }
        } else {
            EventEntity eventEntity = (EventEntity) obj;
            EventEntity eventEntity2 = (EventEntity) obj2;
            Intrinsics.checkNotNullParameter(eventEntity, "oldItem");
            Intrinsics.checkNotNullParameter(eventEntity2, "newItem");
            // Only attend is compared, so an event whose other fields change while attend stays
            // equal counts as unchanged and its row is not rebound.
            return Intrinsics.areEqual(eventEntity.getAttend(), eventEntity2.getAttend());
        }
    }

    /**
     * Row identity check. For pictures it repeats the content check, so a changed URL reads as a
     * removed row plus an inserted one rather than an update.
     */
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        int i = this.type;
        if (i != 0) {
            PicturesOfUserEntitydata picturesOfUserEntitydata = (PicturesOfUserEntitydata) obj;
            PicturesOfUserEntitydata picturesOfUserEntitydata2 = (PicturesOfUserEntitydata) obj2;
            switch (i) {
                case 1:
                    Intrinsics.checkNotNullParameter(picturesOfUserEntitydata, "oldItem");
                    Intrinsics.checkNotNullParameter(picturesOfUserEntitydata2, "newItem");
                    return Intrinsics.areEqual(picturesOfUserEntitydata.getPictureUrl(), picturesOfUserEntitydata2.getPictureUrl());
                default:
                    Intrinsics.checkNotNullParameter(picturesOfUserEntitydata, "oldItem");
                    Intrinsics.checkNotNullParameter(picturesOfUserEntitydata2, "newItem");
                    return Intrinsics.areEqual(picturesOfUserEntitydata.getPictureUrl(), picturesOfUserEntitydata2.getPictureUrl());
            }
        } else {
            EventEntity eventEntity = (EventEntity) obj;
            EventEntity eventEntity2 = (EventEntity) obj2;
            Intrinsics.checkNotNullParameter(eventEntity, "oldItem");
            Intrinsics.checkNotNullParameter(eventEntity2, "newItem");
            // Intrinsics.areEqual counts two null ids as equal, so events without ids all match
            // one another.
            return Intrinsics.areEqual(eventEntity.getId(), eventEntity2.getId());
        }
    }
}
