/*
 * Lists sent ticket entries in rows built from the admin sent-ticket layout, and keeps a Boolean
 * state for each sent id that starts false for every entry. Either constructor builds that state
 * map in list order. getExpanded and getExpandedState return that same map, not a copy, so a write
 * through either changes the adapter's state. onCreateViewHolder builds each row from a five-view
 * binding into a MultiViewHolder, which also receives this adapter.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.SentTicket;

import app.nornevio.callbacks.MultiActionCallback;
import app.belnonia.holders.BaseViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.ItemAdminSentTicketBinding;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SentTicketAdapter extends RecyclerView.Adapter {
   /**
    * Stored as given, from either constructor's callback type.
    */
   public final Function1 onItemClick;
   /**
    * Not final: positions index whatever list this field refers to at the time of the call.
    */
   public List items;
   public final LinkedHashMap selectedStates;

   public SentTicketAdapter(List items, MultiActionCallback onItemClick) {
      super();

      Intrinsics.checkNotNullParameter(items, "items");

      this.items = items;
      this.onItemClick = onItemClick;
      Iterable tickets = (Iterable)items;
      // mapCapacity sizes the map for a 0.75 load factor: 5 tickets give 7, which is raised to 16
      // below, and 30 tickets give 41. collectionSizeOrDefault uses the real size of a Collection
      // and 10 for any other Iterable.
      int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tickets, 10));
      // the map never starts below a capacity of 16
      Map states = new LinkedHashMap(capacity < 16 ? 16 : capacity);

      for (SentTicket ticket : (Iterable<SentTicket>)tickets) {
         // A sent id that repeats in the list keeps one entry, at its first position. Every value
         // is false, so the entries and their order follow the distinct ids.
         states.put(ticket.getSentId(), Boolean.FALSE);
      }

      // The final map is a copy of states, holding the same entries in the same order.
      this.selectedStates = new LinkedHashMap(states);
   }

   /** Whether each sending's tickets are unfolded, by sent id: the selection states above. */
   @SuppressWarnings("unchecked")
   public final Map<String, Boolean> getExpanded() {
      // Returns the adapter's own map, so a put through it is seen by every later read.
      return (Map<String, Boolean>) this.selectedStates;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
       BaseViewHolder holder = (BaseViewHolder)viewHolder;

      Intrinsics.checkNotNullParameter(holder, "holder");
      // Each row receives the whole list element at its position.
      holder.bind(this.items.get(position));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admin_sent_ticket, parent, false);
      // Holds the id about to be looked up, so the exception below names the first child that is
      // missing.
      int non_constJ = R.id.containerAll;


      LinearLayout containerAll = (LinearLayout)ViewBindings.findChildViewById(view, R.id.containerAll);
      if (containerAll != null) {
         non_constJ = R.id.ivArrow;


         ImageView ivArrow = (ImageView)ViewBindings.findChildViewById(view, R.id.ivArrow);
         if (ivArrow != null) {
            non_constJ = R.id.rvOrderTickets;


            RecyclerView rvOrderTickets = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rvOrderTickets);
            if (rvOrderTickets != null) {
               non_constJ = R.id.tvContent;


               TextView tvContent = (TextView)ViewBindings.findChildViewById(view, R.id.tvContent);
               if (tvContent != null) {
                  non_constJ = R.id.tvUnits;


                  TextView tvUnits = (TextView)ViewBindings.findChildViewById(view, R.id.tvUnits);
                  if (tvUnits != null) {
                     ItemAdminSentTicketBinding binding = new ItemAdminSentTicketBinding((LinearLayout)view, containerAll, ivArrow, rvOrderTickets, tvContent, tvUnits, 7);
                     // The holder receives this adapter as well as the binding.
                     return (RecyclerView.ViewHolder)(new MultiViewHolder(this, binding));
                  }
               }
            }
         }
      }

      String resName = view.getResources().getResourceName(non_constJ);
      throw new NullPointerException("Missing required view with ID: ".concat(resName));
   }

   /**
    * For Kotlin callers that pass a lambda taking the ticket to cancel: the same states as the
    * constructor above, every sent id starting unselected in list order.
    */
   public SentTicketAdapter(List items, Function1<? super com.dalvinor.nornevio.data.entities.ShortOrderTicketEntity, kotlin.Unit> onItemClick) {
      // Unlike the other constructor, this one does not presize the map. The resulting entries and
      // their order are the same.
      Intrinsics.checkNotNullParameter(items, "items");
      this.items = items;
      this.onItemClick = onItemClick;
      LinkedHashMap states = new LinkedHashMap();
      for (SentTicket ticket : (Iterable<SentTicket>) items) {
         states.put(ticket.getSentId(), Boolean.FALSE);
      }
      this.selectedStates = states;
   }

   /** The unfolded states by sent id, under the name the admin screen uses. */
   public final Map<String, Boolean> getExpandedState() {
      return getExpanded();
   }
}
