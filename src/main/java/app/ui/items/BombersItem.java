/*
 * A list item for a named entry that has an optional image and a boolean flag. equals, hashCode
 * and toString all use the same three fields, so they stay consistent with each other.
 */
package app.ui.items;

import kotlin.jvm.internal.Intrinsics;

public final class BombersItem extends ListItem {
   public final String image;
   public final boolean bomber;
   public final String name;

   /**
    * name must be non-null and the null check throws otherwise; image may be null.
    */
   public BombersItem(String name, String image, boolean isBomber) {
      super();
      Intrinsics.checkNotNullParameter(name, "name");
      this.name = name;
      this.image = image;
      this.bomber = isBomber;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BombersItem)) {
         return false;
      } else {
         String ownName = this.name;
         BombersItem otherItem = (BombersItem)other;
         if (!Intrinsics.areEqual(ownName, otherItem.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.image, otherItem.image)) {
            return false;
         } else {
            return this.bomber == otherItem.bomber;
         }
      }
   }

   /**
    * Standard 31-based combine in which a null image counts as 0. For name "a" (hash 97), image
    * null and the flag set, the result is (97*31+0)*31+1 = 93218.
    */
   public int hashCode() {
      int result = this.name.hashCode();
      int shifted = result * 31;
      String image = this.image;
      int imageHash = 0;
      if (image != null) {
         imageHash = image.hashCode();
      }

      result = (shifted + imageHash) * 31;
      return result + (this.bomber ? 1 : 0);
   }

   public String toString() {
      return "Bombers(name=" + this.name + ", image=" + this.image + ", isBomber=" + this.bomber + ")";
   }
}
