/*
 * Routes a tap on an artist row back to the callbacks held by its ArtistViewHolder4, choosing
 * between the row callback and the optional action callback by an integer code fixed at
 * construction.
 */
package app.ui.adapters;

import android.view.View;

import com.dalvinor.nornevio.data.entities.ArtistEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ArtistClickListener implements View.OnClickListener {
   public final int action;
   public final ArtistViewHolder4 holder;
   public final ArtistEntity artist;

   public ArtistClickListener(ArtistViewHolder4 holder, ArtistEntity artist, int action) {
      this.action = action;
      this.holder = holder;
      this.artist = artist;
   }

   @Override
   public final void onClick(View view) {
      // Code 0 always calls the holder's onClick. Any other code calls onAction only when the
      // holder has one, and does nothing otherwise. The artist passed on may be null, as for an
      // add slot.
      switch(this.action) {
      case 0:
         Intrinsics.checkNotNullParameter(this.holder, "this$0");
         this.holder.onClick.invoke(this.artist);
         return;
      default:
         Intrinsics.checkNotNullParameter(this.holder, "this$0");
         Function1 onAction = this.holder.onAction;
         if (onAction != null) {
            onAction.invoke(this.artist);
         }
         return;
      }

   }
}
