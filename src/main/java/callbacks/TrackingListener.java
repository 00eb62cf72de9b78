package callbacks;

import com.obnomex.component.layout.domain.core.model.Bag;

/**
 * Player tracking events. The trailing Long is boxed, so implementations must accept null for it.
 */
public interface TrackingListener {

    void onPlayerAdEnd(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onPlayerAdStart(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onPlayerShown(String str, String str2, Bag bag, Long l);

    void onPlayerBufferingEnd(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    /**
     * Progress, quartile, rate and volume events add a float value and a String alongside it.
     */
    void onPlayerProgressReached(String str, String str2, Bag bag, Long l, float f, String str3);

    void onPlayerBufferingStart(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onPlayerComplete(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onPlayerHidden(String str, String str2, Bag bag, Long l);

    void onPlayerError(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onPlayerQuartileReached(String str, String str2, Bag bag, Long l, float f, String str3);

    void onPlayerFullscreenEnter(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onPlayerRateChanged(String str, String str2, Bag bag, Long l, float f, String str3);

    void onPlayerFullscreenExit(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onPlayerMute(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onPlayerPause(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onPlayerLoaded(String str, String str2, Bag bag, Long l);

    void onPlayerVolumeChanged(String str, String str2, Bag bag, Long l, float f, String str3);

    void onPlayerPlay(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onPlayerReplay(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onPlayerVisibilityChanged(String str, String str2, Bag bag, Long l, boolean z);

    void onPlayerResume(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onPlayerSeek(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    void onPlayerStop(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);

    /**
     * Closing is the only player event with no track info and no Long.
     */
    void onPlayerClosed(String str, String str2, Bag bag);

    void onPlayerUnmute(String str, String str2, Bag bag, PlayerTrackInfo playerTrackInfo, Long l);
}
