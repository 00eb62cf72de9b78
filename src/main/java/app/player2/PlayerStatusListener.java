/*
 * A status listener shared by two owners, with kind choosing the reaction. Kind 0 treats the owner
 * as a MediaPlayerImpl and finishes its activity on EMPTY. Any other kind treats the owner as a
 * MediaPlayerService and stops the service on COMPLETED or EMPTY. All other statuses are ignored.
 */
package app.player2;

import android.app.Activity;

import com.obnomex.feature.player.domain.mediaplayer.MediaPlayer;
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl;
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerService;

public final class PlayerStatusListener implements app.player.events2.PlayerStatusListener {

    public final int kind;

    public final Object mediaPlayer;

    public PlayerStatusListener(Object mediaPlayer, int kind) {
        this.kind = kind;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void onStatusChanged(MediaPlayer.Status newStatus) {
        Object x = mediaPlayer;

        // The owner's type must match kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                // Close the activity when the related playback's media player status is empty
                if (newStatus == MediaPlayer.Status.EMPTY) {
                    final Activity activity = ((MediaPlayerImpl) x).getActivity();
                    // When the player has no activity, nothing is finished.
                    if (activity != null) {
                        activity.finish();
                    }
                }
                break;
            default:
                // Stop player service when the playback is over
                if (newStatus == MediaPlayer.Status.COMPLETED || newStatus == MediaPlayer.Status.EMPTY) {
                    ((MediaPlayerService) x).stopSelf();
                }
                break;
        }
    }
}
