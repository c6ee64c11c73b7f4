/*
 * A list item for a section header, identified and compared only by its title.
 */
package app.ui.items;

import kotlin.jvm.internal.Intrinsics;

import app.util.ErrorThrower;

public final class HeaderItem extends ListItem {
   public final String title;

   /**
    * Nothing checks title here, but hashCode dereferences it, so a null title throws when the item
    * is hashed.
    */
   public HeaderItem(String title) {
      this.title = title;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HeaderItem)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.title, ((HeaderItem)other).title);
      }
   }

   public int hashCode() {
      return this.title.hashCode();
   }

   public String toString() {
      // Produces text such as "Header(title=Music)".
      return ErrorThrower.concat(new StringBuilder("Header(title="), this.title, ")");
   }
}
