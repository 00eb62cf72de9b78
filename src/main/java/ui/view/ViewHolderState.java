/*
 * Mutable holder of a View, cast from a PlaybackIssue, plus a selection flag and position.
 */
package ui.view;

import android.view.View;
import playback.PlaybackIssue;

public final class ViewHolderState {
    public final View view;
    public boolean isSelected = false;
    public int position = 0;

    public ViewHolderState(PlaybackIssue issue) {
        this.view = (View) issue;
    }
}
