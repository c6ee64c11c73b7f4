/*
 * Navigation arguments for the resume screen, carrying one flag that controls whether the send
 * button is shown.
 */
package app.ui.items;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ResumeFragmentArgs implements NavArgs {
   public final boolean showSendButton;

   public ResumeFragmentArgs(boolean showSendButton) {
      this.showSendButton = showSendButton;
   }

   /**
    * Sets the class loader before reading the bundle. A bundle without the key yields false rather
    * than throwing.
    */
   public static final ResumeFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      bundle.setClassLoader(ResumeFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("showSendButton")) {
         return new ResumeFragmentArgs(bundle.getBoolean("showSendButton"));
      } else {
         return new ResumeFragmentArgs(false);
      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ResumeFragmentArgs)) {
         return false;
      } else {
         return this.showSendButton == ((ResumeFragmentArgs)other).showSendButton;
      }
   }

   public int hashCode() {
      // Returns 1 for true and 0 for false, which matches equals comparing only this flag.
      return this.showSendButton ? 1 : 0;
   }

   public String toString() {
      return "ResumeFragmentArgs(showSendButton=" + this.showSendButton + ")";
   }
}
