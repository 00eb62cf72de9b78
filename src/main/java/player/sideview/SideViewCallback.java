/*
 * Callback that receives a view to bind and a notice when the side view is dismissed.
 */
package player.sideview;

import android.view.View;

public interface SideViewCallback {

    void onSideViewDismissed();

    void bindView(final View view);
}
