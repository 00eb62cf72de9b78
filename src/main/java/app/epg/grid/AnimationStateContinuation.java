/*
 * Keeps the saved state of EpgGridKt.scrollToCurrentTime across suspensions: a duration, start and
 * end coordinates, a ScrollState, the last resumed result and a label word.
 */
package app.epg.grid;

import kotlin.coroutines.Continuation;

import androidx.compose.foundation.ScrollState;

/**
 * Implements coroutine continuation for animation state management.
 *
 * @param completion Parent continuation.
 */
public final class AnimationStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelState;
    public long duration;
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public ScrollState animatable;

    public AnimationStateContinuation(Continuation completion) {
        super(completion);
    }

    /**
     * Stores the resumed value and sets the sign bit of labelState. Under Kotlin's continuation
     * convention, that bit tells scrollToCurrentTime it is resuming this object.
     */
    @Override
    public Object invokeSuspend(Object syndicate) {
        this.result = syndicate;
        this.labelState |= Integer.MIN_VALUE;
        return EpgGridKt.scrollToCurrentTime(null, null, 0.0F, 0.0F, 0.0F, this);
    }
}
