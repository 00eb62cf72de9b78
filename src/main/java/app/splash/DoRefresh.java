/*
 * A refresh command that records whether the update check and the interstitial have finished,
 * compared by value on both flags.
 */
package app.splash;

public final class DoRefresh implements RefreshCommand {
   public final boolean isUpdateChecked;
   public final boolean isInterstitialCompleted;

   public DoRefresh(boolean isUpdateChecked, boolean isInterstitialCompleted) {
      this.isUpdateChecked = isUpdateChecked;
      this.isInterstitialCompleted = isInterstitialCompleted;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DoRefresh)) {
         return false;
      } else {
         DoRefresh refresh = (DoRefresh)other;
         if (this.isUpdateChecked != refresh.isUpdateChecked) {
            return false;
         } else {
            return this.isInterstitialCompleted == refresh.isInterstitialCompleted;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses Boolean.hashCode's values, 1231 for true and 1237 for false. Example: (true, false)
      // gives 1231 * 31 + 1237 = 39398, and equal objects always give equal hashes.
      return (this.isUpdateChecked ? 1231 : 1237) * 31 + (this.isInterstitialCompleted ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      return "DoRefresh(isUpdateChecked=" + this.isUpdateChecked + ", isInterstitialCompleted=" + this.isInterstitialCompleted + ")";
   }
}
