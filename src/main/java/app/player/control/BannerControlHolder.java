/*
 * Wraps a single LBannerControlViewHandler in a final field set once by the constructor.
 */
package app.player.control;

import com.obnomex.feature.player.presentation.control.LBannerControlViewHandler;

public final class BannerControlHolder {
    public final LBannerControlViewHandler bannerHandler;

    public BannerControlHolder(LBannerControlViewHandler handler) {
        this.bannerHandler = handler;
    }
}
