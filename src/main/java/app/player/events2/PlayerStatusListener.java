/*
 * Single-method interface, so a lambda can implement it; receives a MediaPlayer.Status.
 */
package app.player.events2;

import com.obnomex.feature.player.domain.mediaplayer.MediaPlayer;

public interface PlayerStatusListener {
    void onStatusChanged(MediaPlayer.Status status);
}
