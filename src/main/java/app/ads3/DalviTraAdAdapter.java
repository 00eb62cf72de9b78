/*
 * Feeds NPAW analytics the details of an ad played on an ExoPlayer. The public fields adType,
 * creativeId, title, resource and duration are returned by the getters as they stand, null until
 * assigned. Provider, player name, skippable, audio and fullscreen are fixed values, and the
 * playhead is read live from the player.
 */
package app.ads3;

import androidx.media3.exoplayer.ExoPlayer;

import com.obnomex.feature.player.domain.ad.AdType;
import com.npaw.analytics.video.ads.AdAdapter;
import com.npaw.core.util.thread.TaskUtil;

public final class DalviTraAdAdapter extends AdAdapter {

    public AdType adType;

    public String creativeId;

    public String title;

    public String resource;

    public Double duration;

    public DalviTraAdAdapter(final ExoPlayer player) {
        super(player);
    }

    @Override
    public final String getAdCreativeId() {
        return creativeId;
    }

    @Override
    public final String getAdProvider() {
        return "DalviTra";
    }

    @Override
    public final Double getDuration() {
        return duration;
    }

    @Override
    public final Boolean getIsAdSkippable() {
        // The ad is always reported as not skippable, with audio, and fullscreen, whatever ad is
        // playing.
        return false;
    }

    @Override
    public final Boolean getIsAudioEnabled() {
        return true;
    }

    @Override
    public final boolean getIsFullscreen() {
        return true;
    }

    @Override
    public final String getPlayerName() {
        return "ExoPlayer";
    }

    @Override
    public final Double getPlayhead() {
        // getCurrentPosition is in milliseconds, and dividing by 1000.0 keeps the fraction, so
        // 2500 ms gives a playhead of 2.5.
        ExoPlayer player = (ExoPlayer) getPlayer();
        // The playhead (seconds) is read synchronously on the player's application looper through
        // TaskUtil; with no player, null is passed as the looper.
        return (Double) TaskUtil.INSTANCE.runSyncIn(player != null ? player.getApplicationLooper() : null,
                () -> player != null ? player.getCurrentPosition() / 1000.0 : null);
    }

    @Override
    public final AdPosition getPosition() {
        // A null type reports UNKNOWN instead of failing on ordinal().
        if (adType == null) {
            return AdPosition.UNKNOWN;
        }
        // Cases follow the declaration order of AdType
        switch (adType.ordinal()) {
            // Example: ordinal 0 gives PRE, ordinals 1 and 2 give MID, and any later constant
            // gives UNKNOWN, so reordering or adding AdType constants changes what is reported.
            case 0:
                return AdPosition.PRE;
            case 1:
            case 2:
                return AdPosition.MID;
            default:
                return AdPosition.UNKNOWN;
        }
    }

    @Override
    public final String getResource() {
        return resource;
    }

    @Override
    public final String getTitle() {
        return title;
    }
}
