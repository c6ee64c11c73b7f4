/*
 * Sends clicks on an artist event row to the callbacks held by its view holder. The action code
 * fixed at bind time picks the callback: code 0 calls onItemClick with the bound entity, and any
 * other code calls onMoreClick.
 */
package app.news;

import kotlin.jvm.functions.Function1;

import android.view.View;

import com.dalvinor.nornevio.data.entities.ArtistEventEntity;


public final class ArtistEventClickListener implements View.OnClickListener {
    public final ArtistEventEntity entity;
    public final ArtistEventViewHolder holder;
    public final int action;

    public ArtistEventClickListener(ArtistEventViewHolder artistEventViewHolder, ArtistEventEntity artistEventEntity, int i) {
        this.action = i;
        this.holder = artistEventViewHolder;
        this.entity = artistEventEntity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ArtistEventViewHolder artistEventViewHolder = this.holder;
        ArtistEventEntity artistEventEntity = this.entity;
        switch (i) {
            case 0:
                artistEventViewHolder.onItemClick.invoke(artistEventEntity);
                return;
            default:
                // onMoreClick may be null, because the holder hides the secondary button in that
                // case. A null callback makes the click do nothing instead of throwing.
                Function1 clickCallback = artistEventViewHolder.onMoreClick;
                if (clickCallback != null) {
                    clickCallback.invoke(artistEventEntity);
                    return;
                }
                return;
        }
    }
}
