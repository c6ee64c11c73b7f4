/*
 * A list item for a ticket, made of a title and an integer amount, with value equality, hashing
 * and text form over both fields.
 */
package app.ui.items;

import kotlin.jvm.internal.Intrinsics;

public final class TicketItem extends ListItem {
   public final String title;
   public final int amount;

   public TicketItem(String title, int amount) {
      super();
      // title must be non-null, and the check throws otherwise; the amount is not range-checked.
      Intrinsics.checkNotNullParameter(title, "title");
      this.title = title;
      this.amount = amount;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TicketItem)) {
         return false;
      } else {
         String ownTitle = this.title;
         TicketItem otherItem = (TicketItem)other;
         if (!Intrinsics.areEqual(ownTitle, otherItem.title)) {
            return false;
         } else {
            return this.amount == otherItem.amount;
         }
      }
   }

   public int hashCode() {
      int titleHash = this.title.hashCode();
      // Integer.hashCode returns the value itself, so title "a" (hash 97) with amount 2 gives
      // 97*31+2 = 3009.
      return titleHash * 31 + Integer.hashCode(this.amount);
   }

   public String toString() {
      return "Ticket(title=" + this.title + ", amount=" + this.amount + ")";
   }
}
