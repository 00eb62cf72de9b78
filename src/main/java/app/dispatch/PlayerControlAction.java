package app.dispatch;

import kotlin.Unit;

import app.player.events2.MediaPlayerReference;

import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl;

/**
 * Zero-argument action on an {@link ErrorDialogComponent}.
 *
 * kind = 0: stops the player behind the component's player reference, if any.
 * other kinds: calls {@code notifyStopped()} on the component.
 */
public final class PlayerControlAction implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final ErrorDialogComponent playerHost;

    public PlayerControlAction(ErrorDialogComponent host, int kind) {
        this.kind = kind;
        this.playerHost = host;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                MediaPlayerReference ref = playerHost.getPlaybackController();
                // The cast assumes the reference is a MediaPlayerImpl; any other implementation
                // throws ClassCastException. A null reference is skipped.
                if (ref != null) ((MediaPlayerImpl) ref).stopPlayback();
                break;
            // Any kind other than 0 stops the component.
            default:
                playerHost.notifyStopped();
                break;
        }
        return Unit.INSTANCE;
    }
}
