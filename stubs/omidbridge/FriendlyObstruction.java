// Stand-in for the IAB Open Measurement SDK (OM SDK, under its app-renamed package; not served by any
// registry here): a view over the ad that is not to count against its viewability.
package omidbridge;

import android.view.View;

import java.lang.ref.WeakReference;

import omidsession.ObstructionPurpose;

public final class FriendlyObstruction {
    public final WeakReference<View> viewReference;
    public final ObstructionPurpose purpose;
    public final String detailedReason;

    public FriendlyObstruction(View view, ObstructionPurpose purpose, String detailedReason) {
        this.viewReference = new WeakReference<>(view);
        this.purpose = purpose;
        this.detailedReason = detailedReason;
    }
}
