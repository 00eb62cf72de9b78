/*
 * A coroutine body that starts the player's playback queue only if the media player is still
 * LOADING when it runs. create builds a new instance bound to the same player. invoke calls
 * invokeSuspend once on that instance with Unit and always returns Unit. The block has no
 * suspension points.
 */
package app.player2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import com.obnomex.feature.player.domain.mediaplayer.MediaPlayer;
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl;

import kotlin.jvm.functions.Function2;

import app.queue.PlaybackQueue;

public final class PlayerStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MediaPlayerImpl mediaPlayer;

    public PlayerStatusCoroutine(MediaPlayerImpl mediaPlayer, Continuation continuation2) {
        super(2, continuation2);
        this.mediaPlayer = mediaPlayer;
    }

    public final Continuation create(Object obj, Continuation continuation2) {
        return new PlayerStatusCoroutine(this.mediaPlayer, continuation2);
    }

    public final Object invoke(Object obj, Object obj2) {
        PlayerStatusCoroutine coroutine = (PlayerStatusCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before the player state is read.
        ResultKt.throwOnFailure(obj);
        MediaPlayerImpl mediaPlayerImpl = this.mediaPlayer;
        // Status is checked at run time, so a player that moved out of LOADING before this ran,
        // for example to EMPTY, does not get play() called.
        if (mediaPlayerImpl.status == MediaPlayer.Status.LOADING) {
            PlaybackQueue queue = mediaPlayerImpl.queue;
            // With no queue, nothing happens.
            if (queue != null) {
                queue.play();
            }
        }
        return Unit.INSTANCE;
    }
}
