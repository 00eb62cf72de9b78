/*
 * Callback contract for ad playback events: scheduling, start and end of an ad break; an ad's
 * course from request and load through start, pause, resume, skip, stop and completion to release;
 * progress and error reports that carry the playable spot item and ad type; and notices for
 * tracking, clicks, mute changes, buffering and player errors.
 */
package app.ads3;

import androidx.media3.common.AdViewProvider;

import androidx.media3.common.PlaybackException;

import app.ads2.AdSpotItem.PlayableAdSpotItem;

import com.obnomex.feature.player.domain.ad.AdType;

import java.util.ArrayList;
import java.util.List;

public interface AdEventListener {

    void onAdBreakStart();

    void onAdStarted();

    void onAdStopped();

    void onAdFinished();

    void onAdCompleted();

    void onAdBreakEnd();

    void onAdTypeChanged(AdType adType);

    void onAdPaused(PlayableAdSpotItem adSpotItem);

    void onAdResumed(PlayableAdSpotItem adSpotItem);

    void onAdSkipped();

    void onAdBreakScheduled(AdType adType, List adSpots, boolean bumper);

    void onAdRequested();

    void onAdLoaded();

    void onAdError(PlayableAdSpotItem adSpotItem, List trackings, AdType type, Exception error);

    void onAdProgress(PlayableAdSpotItem adSpotItem, String adType, AdType realAdType, Long duration, AdViewProvider adViewProvider);

    void onAdReleased();

    void onEventSent(String eventName, ArrayList urls);
    void onTrackingList(List trackingEvents);
    void onAdClicked(PlayableAdSpotItem adSpotItem);
    void onMuteChanged(boolean isMuted);

    void onPlaybackError(PlaybackException error);

    void onBuffering(boolean isBuffering);
}
