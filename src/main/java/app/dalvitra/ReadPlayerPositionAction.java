/*
 * Runs as a two-argument suspend lambda. invoke builds a fresh instance through create, bound to
 * the given continuation, and runs its body at once with Unit. The body never suspends and yields
 * a boxed position in milliseconds or null.
 */
package app.dalvitra;

import com.obnomex.feature.dalvitra.domain.adsloader.DalviTraAdsLoader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Wraps the player's p() value in a Long, or returns null when no currentPlayer is set.
 */
public final class ReadPlayerPositionAction extends SuspendLambda implements Function2 {

    public final DalviTraAdsLoader adsLoader;
    public ReadPlayerPositionAction(DalviTraAdsLoader adsLoader, Continuation continuation) {
        super(2, continuation);
        this.adsLoader = adsLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The obj argument is ignored, and only the loader is carried into the copy, so each
        // invocation starts from fresh coroutine state.
        return new ReadPlayerPositionAction(this.adsLoader, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ReadPlayerPositionAction readPlayerPositionAction = (ReadPlayerPositionAction) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        return readPlayerPositionAction.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Long position;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the incoming value is a failure, so a failed start never reads the player.
        ResultKt.throwOnFailure(obj);
        // The field is read once into a local, so the null check and the position read use the
        // same reference even if currentPlayer changes meanwhile.
        Player player = this.adsLoader.currentPlayer;
        if (player != null) {
            // currentPlayer must be an ExoPlayer; any other Player implementation throws
            // ClassCastException here.
            position = new Long(((ExoPlayer) player).getCurrentPosition());
        } else {
            position = null;
        }
        return position;
    }
}
