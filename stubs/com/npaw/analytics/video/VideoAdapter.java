// Stand-in for the NPAW video-analytics SDK (com.npaw, not served by any registry here):
// one video view, joining the options of its plugin, its player adapter and its ad adapter. Nothing is
// reported anywhere.
package com.npaw.analytics.video;

import com.npaw.analytics.video.ads.AdAdapter;
import com.npaw.analytics.video.player.PlayerAdapter;
import com.npaw.core.options.AnalyticsOptions;

public class VideoAdapter {

    private final AnalyticsOptions analyticsOptions;
    private final PlayerAdapter<?> playerAdapter;
    private AdAdapter adAdapter;
    private boolean initialized;

    private VideoAdapter(AnalyticsOptions analyticsOptions, PlayerAdapter<?> playerAdapter) {
        this.analyticsOptions = analyticsOptions;
        this.playerAdapter = playerAdapter;
        if (playerAdapter != null) {
            playerAdapter.setVideoAdapter(this);
        }
    }

    public AnalyticsOptions getAnalyticsOptions() {
        return analyticsOptions;
    }

    public PlayerAdapter<?> getPlayerAdapter() {
        return playerAdapter;
    }

    public AdAdapter getAdAdapter() {
        return adAdapter;
    }

    /** Joins the ad adapter to this view, so the ads are measured with the content. */
    public void setAdAdapter(AdAdapter adAdapter) {
        this.adAdapter = adAdapter;
        if (adAdapter != null) {
            adAdapter.setVideoAdapter(this);
        }
    }

    public boolean isLive() {
        return Boolean.TRUE.equals(analyticsOptions.isLive());
    }

    /** Opens the view before the player starts. */
    public void fireInit() {
        initialized = true;
    }

    public static class Builder {
        private final AnalyticsOptions analyticsOptions;
        private PlayerAdapter<?> playerAdapter;

        public Builder(AnalyticsOptions analyticsOptions) {
            this.analyticsOptions = analyticsOptions;
        }

        public Builder setPlayerAdapter(PlayerAdapter<?> playerAdapter) {
            this.playerAdapter = playerAdapter;
            return this;
        }

        public VideoAdapter build() {
            return new VideoAdapter(analyticsOptions, playerAdapter);
        }
    }
}
