/*
 * Coroutine body that requests focus on a FocusRequester only when both the captured requestFocus
 * flag and the current value of a MutableState are true. invoke builds a fresh instance through
 * create, runs its body once, and returns Unit. The body never suspends, so the whole check
 * happens synchronously within that call.
 */
package app.belly;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;

public final class FocusRequestContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean requestFocus;
    public final FocusRequester focusRequester;
    public final MutableState focusedState;

    public FocusRequestContinuation(boolean requestFocus, FocusRequester focusRequester, MutableState focusedState, Continuation continuation2) {
        super(2, continuation2);
        this.requestFocus = requestFocus;
        this.focusRequester = focusRequester;
        this.focusedState = focusedState;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        boolean requestFocus = this.requestFocus;
        FocusRequester focusRequester = this.focusRequester;
        MutableState focusedState = this.focusedState;
        // Each run gets a new instance bound to the caller's continuation and carrying the same
        // three captured values. The receiver object passed in is not kept.
        return new FocusRequestContinuation(requestFocus, focusRequester, focusedState, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        FocusRequestContinuation instance = (FocusRequestContinuation) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any focus logic runs.
        ResultKt.throwOnFailure(value);
        // The state is read only when requestFocus is true. Its value must be a non-null Boolean,
        // or the unboxing throws.
        if (this.requestFocus && ((Boolean) this.focusedState.getValue()).booleanValue()) {
            this.focusRequester.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
