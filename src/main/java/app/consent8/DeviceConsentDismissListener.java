/*
 * Finishes the held DeviceConsentEntryActivity whenever a dialog this listener is attached to is
 * dismissed, so closing the dialog also closes that screen.
 */
package app.consent8;

import android.content.DialogInterface;

import com.obnomex.feature.consent.device.presentation.tv.DeviceConsentEntryActivity;

public final class DeviceConsentDismissListener implements DialogInterface.OnDismissListener {
   public final DeviceConsentEntryActivity activity;

   public DeviceConsentDismissListener(DeviceConsentEntryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      this.activity.finish();
   }
}
