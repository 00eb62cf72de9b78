package app.player.dai;

import playback.AdPlaybackPosition;

/**
 * Exposes the DaiPlayer owner as an AdPlaybackPosition and adds no behaviour.
 */
public final class OwnerHolder implements AdPlaybackPosition {
	public final DaiPlayer owner;

    public OwnerHolder(DaiPlayer owner) {
        this.owner = owner;
    }
}
