/*
 * Serves three kinds of RecyclerView list, chosen by which constructor ran and recorded in type:
 * shareable event cards (0), an artist list with an optional add slot (1), and a user picker (2).
 * Each constructor stores the list, a main callback, and in extra a second value whose meaning
 * depends on the mode. createItem, getItemCount and the bind methods then switch on type to build
 * the matching holder and feed it items. Modes 0 and 1 go through BaseViewHolder.bind, and mode 2
 * through UserViewHolder.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.ShortUserEntity;
import com.dalvinor.nornevio.ui.views.ViewFriendsAlready;

import java.util.List;

import app.belnonia.holders.BaseViewHolder;
import app.news.EventCardViewHolder;
import app.ui.eventsforsale.EventsForSaleCallback;
import velviDor.CallbackAction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.ItemViewBinding;
import viewbinding.MultiItemBinding;
import viewbinding.ScreenBinding;

public final class MixedItemAdapter extends RecyclerView.Adapter {
   /**
    * Mode 1 takes it from the caller to allow the trailing add slot. Modes 0 and 2 fix it to true
    * and false.
    */
   public final boolean showInvite;
   /**
    * Kept as the caller's own list, so every call reads its current contents.
    */
   public final List items;
   public final Function1 callback;
   /**
    * Holds the share callback in mode 0, the reply action in mode 1 and a user id string in mode
    * 2. createItem casts it to Function1 in modes 0 and 1.
    */
   public final Object extra;
   /** extra, under the name some holders read it. */
   public final Object selectedUserId;
      /**
       * Set once by the constructor: 0 for events, 1 for artists, 2 for the user picker. Every
       * switch below depends on it.
       */
      public final int type;

   public MixedItemAdapter(List items, EventsForSaleCallback onClick) {
      super();
      this.type = 0;
      Intrinsics.checkNotNullParameter(items, "items");

      this.showInvite = true;
      this.items = items;
      // In this mode an event tap reaches a callback that does nothing. Only the share callback
      // stored in extra carries behaviour.
      this.callback = event -> kotlin.Unit.INSTANCE;
      this.extra = onClick;
      this.selectedUserId = this.extra;
   }

   public MixedItemAdapter(boolean showInvite, List items, Function1 onDelete, CallbackAction onReply) {
      super();
      this.type = 1;

      this.showInvite = showInvite;
      this.items = items;
      this.callback = onDelete;
      this.extra = onReply;
      this.selectedUserId = this.extra;
   }

   public MixedItemAdapter(List items, String extra, Function1 onChooseUser) {
      super();
      this.type = 2;

      // Only the callback is checked here. items and extra are stored as given.
      Intrinsics.checkNotNullParameter(onChooseUser, "onChooseUser");
      this.items = items;
      this.extra = extra;
      this.selectedUserId = this.extra;
      this.showInvite = false;
      this.callback = onChooseUser;
   }

   /**
    * Mode 0 uses List.get, so a position past the end throws. Other modes use getOrNull, so the
    * extra slot counted by getItemCount binds null. For example, three artists with showInvite
    * give four rows, and position 3 binds null, which ArtistViewHolder4 shows as the add row.
    */
   public final void bindItem(BaseViewHolder holder, int position) {
      switch(this.type) {
      case 0:
         Intrinsics.checkNotNullParameter(holder, "holder");
         holder.bind(this.items.get(position));
         return;
      default:
         Intrinsics.checkNotNullParameter(holder, "holder");
         holder.bind(kotlin.collections.CollectionsKt.getOrNull(this.items, position));
         return;
      }

   }

   /**
    * Returns a holder for mode 0 or 1. viewType is ignored, since each mode has a single row
    * layout.
    */
   public final BaseViewHolder createItem(ViewGroup parent, int viewType) {
      switch(this.type) {
      case 0: {
         Intrinsics.checkNotNullParameter(parent, "parent");
         int eventViewType = EventCardViewHolder.viewType;
         Function1 onClickShare = (Function1)this.extra;
         Intrinsics.checkNotNullParameter(this.callback, "onClickEvent");
         Intrinsics.checkNotNullParameter(onClickShare, "onClickShare");
         // Each required child is looked up in turn. missingId is updated before each lookup, so
         // the first absent view is the one named in the exception below.
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_to_share, parent, false);
         int missingId = R.id.btnShare;
         Button btnShare = (Button)ViewBindings.findChildViewById(view, R.id.btnShare);
         if (btnShare != null) {
            missingId = R.id.infoContainer;
            ConstraintLayout infoContainer = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.infoContainer);
            if (infoContainer != null) {
               missingId = R.id.ivPicture;
               ImageView ivPicture = (ImageView)ViewBindings.findChildViewById(view, R.id.ivPicture);
               if (ivPicture != null) {
                  missingId = R.id.tvDate;
                  TextView tvDate = (TextView)ViewBindings.findChildViewById(view, R.id.tvDate);
                  if (tvDate != null) {
                     missingId = R.id.tvTitle;
                     TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tvTitle);
                     if (tvTitle != null) {
                        missingId = R.id.viewFriendsAlready;
                        ViewFriendsAlready viewFriendsAlready = (ViewFriendsAlready)ViewBindings.findChildViewById(view, R.id.viewFriendsAlready);
                        if (viewFriendsAlready != null) {
                           ItemViewBinding binding = new ItemViewBinding((MaterialCardView)view, btnShare, infoContainer, ivPicture, tvDate, tvTitle, viewFriendsAlready, 3);
                           if (!this.showInvite) {
                              View root = binding.getCardRoot();
                              int height = (int)parent.getContext().getResources().getDimension(R.dimen.size_height_event_card);
                              root.setLayoutParams(new ViewGroup.LayoutParams(-1, height));
                           }
                           return new EventCardViewHolder(binding, this.callback, onClickShare);
                        }
                     }
                  }
               }
            }
         }
         // Reached only when a lookup above returned null. getResourceName turns the id into its
         // full resource name for the message.
         String resName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resName));
      }
      default: {
         Intrinsics.checkNotNullParameter(parent, "parent");
         int artistViewType = ArtistViewHolder4.viewType;
         Function1 onAction = (Function1)this.extra;
         Intrinsics.checkNotNullParameter(this.callback, "onClick");
         // In mode 1, callback carries onDelete and extra the reply action. They become the
         // holder's row-tap and button-tap callbacks.
         MultiItemBinding binding = MultiItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
         return new ArtistViewHolder4(binding, this.callback, onAction);
      }
      }
   }

   @Override
   public int getItemCount() {
      switch(this.type) {
      case 0:
         return this.items.size();
      case 1:
         // one extra slot for the add item while fewer than five are listed
         boolean withAddItem = this.showInvite && this.items.size() < 5;
         int count;
         // With showInvite and 4 artists the count is 5, the last row being the add slot. With 5
         // or more artists, or without showInvite, the count is the list size.
         if (withAddItem) {
            count = this.items.size() + 1;
         } else {
            count = this.items.size();
         }

         return count;
      default:
         return this.items.size();
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      switch(this.type) {
      case 0:
         this.bindItem((BaseViewHolder)viewHolder, position);
         break;
      case 1:
         this.bindItem((BaseViewHolder)viewHolder, position);
         break;
      default:
         // Mode 2 rows must hold ShortUserEntity items, cast per position; any other type throws
         // ClassCastException.
         UserViewHolder holder = (UserViewHolder)viewHolder;
         Intrinsics.checkNotNullParameter(holder, "holder");
         ShortUserEntity user = (ShortUserEntity)this.items.get(position);
         if (this.showInvite) {
            ShortUserEntity previous = (ShortUserEntity)kotlin.collections.CollectionsKt.getOrNull(this.items, position - 1);
            holder.bind(user, true, (Intrinsics.areEqual(user.getFollowing(), Boolean.FALSE) && previous != null && Intrinsics.areEqual(previous.getFollowing(), Boolean.TRUE)));
         } else {
            // The picker row gets both flags false.
            holder.bind(user, false, false);
         }
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
      switch(this.type) {
      case 0:
      case 1:
         // Modes 0 and 1 share createItem, whose BaseViewHolder is handed to RecyclerView through
         // the cast.
         BaseViewHolder holder = this.createItem(parent, viewType);
         return (RecyclerView.ViewHolder)holder;
      default:
         Intrinsics.checkNotNullParameter(parent, "parent");
         // Mode 2 inflates the choose-user row without attaching it to parent, and gives
         // UserViewHolder this adapter along with the row binding.
         return (RecyclerView.ViewHolder)(new UserViewHolder(this, ScreenBinding.bindItemPicker(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_user, parent, false))));
      }
   }
}
