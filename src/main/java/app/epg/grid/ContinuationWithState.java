/*
 * Keeps the saved state of EpgGridKt.scrollToTime across suspensions: a duration, a from value and
 * a to value, the ScrollState, the last resumed result and a label word.
 */
package app.epg.grid;

import kotlin.coroutines.Continuation;

import androidx.compose.foundation.ScrollState;

/**
 * Implements coroutine continuation with state management.
 *
 * @param completion Parent continuation.
 */
public final class ContinuationWithState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelState;
    public long duration;
    public float fromValue;
    public float toValue;
    public ScrollState animatable;

    public ContinuationWithState(Continuation completion) {
        super(completion);
    }

    /**
     * Setting the sign bit of labelState marks a resumption, so scrollToTime continues from its
     * saved label using this object.
     */
    @Override
    public Object invokeSuspend(Object syndicate) {
        this.result = syndicate;
        this.labelState |= Integer.MIN_VALUE;
        return EpgGridKt.scrollToTime(null, null, null, 0.0F, this);
    }
}
