/*
 * Runs the stored Kotlin callback when a view is clicked. The action code picks a switch branch,
 * but every branch ends in the same single callback invocation, so all codes behave alike apart
 * from the null check.
 */
package app.player.tv;

import android.view.View;

import com.obnomex.feature.player.presentation.tv.control.TvPlayingControlView;

import kotlin.jvm.functions.Function0;

/* Click listener for TvPlayingControlView that runs the given callback. */
public final class TvControlClickListener implements View.OnClickListener {
    public final int action; public final Function0 callback;
    public TvControlClickListener(int action, Function0 callback) { this.action = action; this.callback = callback; }
    @Override
    public final void onClick(View view) {
        switch (action) {
            // Cases 0 through 5 check the callback for null first, so a null callback makes such a
            // click do nothing.
            case 0: { int i = TvPlayingControlView.DEFAULT_INDEX; if (callback != null) callback.invoke(); break; }
            case 1: { int i = TvPlayingControlView.DEFAULT_INDEX; if (callback != null) callback.invoke(); break; }
            case 2: { int i = TvPlayingControlView.DEFAULT_INDEX; if (callback != null) callback.invoke(); break; }
            case 3: { int i = TvPlayingControlView.DEFAULT_INDEX; if (callback != null) callback.invoke(); break; }
            case 4: { int i = TvPlayingControlView.DEFAULT_INDEX; if (callback != null) callback.invoke(); break; }
            case 5: { int i = TvPlayingControlView.DEFAULT_INDEX; if (callback != null) callback.invoke(); break; }
            // Any code outside 0 to 5, such as -1 or 6, takes this branch.
            default: { callback.invoke(); break; }
        }
    }
}
