/*
 * Wraps a TvReplayControl in the ControlHolder type, so code that handles ControlHolder values can
 * carry it.
 */
package app.replay.control;

import app.player.control.ControlHolder;

import com.obnomex.feature.player.presentation.tv.control.replay.TvReplayControl;

public final class ReplayControlHolder implements ControlHolder {
    public final TvReplayControl control;

    public ReplayControlHolder(TvReplayControl tvReplayControl) {
        this.control = tvReplayControl;
    }
}
