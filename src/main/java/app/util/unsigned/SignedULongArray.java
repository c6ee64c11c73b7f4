/*
 * Pairs a raw long array, read as unsigned values, with a separate sign flag. It provides
 * equality, hashing and a text form. The array is kept as given rather than copied here.
 */
package app.util.unsigned;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class SignedULongArray {
   public final long[] storage;
   public final boolean sign;

   public SignedULongArray(long[] storage, boolean sign) {
      this.storage = storage;
      this.sign = sign;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SignedULongArray)) {
         return false;
      } else {
         long[] ownStorage = this.storage;
         SignedULongArray otherArray = (SignedULongArray)other;
         // areEqual ends in the array's own equals, which compares identity, so two instances are
         // equal only when they share the same storage array and the same sign.
         if (!Intrinsics.areEqual(ownStorage, otherArray.storage)) {
            return false;
         } else {
            return this.sign == otherArray.sign;
         }
      }
   }

   public int hashCode() {
      // Unlike equals, the hash is computed from the array contents, so instances that are equal
      // always get the same hash.
      int storageHash = java.util.Arrays.hashCode(this.storage);
      return storageHash * 31 + (this.sign ? 1 : 0);
   }

   public String toString() {
      // Arrays.toString prints the signed long values. For storage {1, 2} and sign true this gives
      // "SignedULongArray(unsignedValue=ULongArray(storage=[1, 2]), sign=true)". A value above
      // Long.MAX_VALUE appears as a negative number.
      StringBuilder builder = (new StringBuilder("SignedULongArray(unsignedValue=")).append(String.valueOf("ULongArray(storage=" + Arrays.toString(this.storage) + ")")).append(", sign=");
      return builder.append(this.sign).append(")").toString();
   }
}
