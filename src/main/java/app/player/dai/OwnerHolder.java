package app.player.dai;

import android.view.ViewGroup;

import androidx.media3.common.AdViewProvider;

/**
 * Exposes the DaiPlayer owner as an AdViewProvider: ad UI goes in the owner's overlay container,
 * the top layer of its view.
 */
public final class OwnerHolder implements AdViewProvider {
	public final DaiPlayer owner;

    public OwnerHolder(DaiPlayer owner) {
        this.owner = owner;
    }

    @Override
    public ViewGroup getAdViewGroup() {
        return owner.overlayContainer;
    }
}
