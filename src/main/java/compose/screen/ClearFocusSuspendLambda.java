/*
 * Runs a coroutine body that asks the captured FocusRequester for focus, but only when the
 * captured flag is true, and then completes with Unit. invoke makes a fresh copy through create
 * with the same flag and requester, runs invokeSuspend on that copy, and returns Unit. The body
 * never suspends, so the loaded COROUTINE_SUSPENDED marker is never returned.
 */
package compose.screen;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusRequester;

public final class ClearFocusSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $clearFocus;
    public final FocusRequester $focusManager;

    public ClearFocusSuspendLambda(boolean clearFocus, FocusRequester focusManager, Continuation continuation) {
        super(2, continuation);
        this.$clearFocus = clearFocus;
        this.$focusManager = focusManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearFocusSuspendLambda(this.$clearFocus, this.$focusManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each run's continuation separate from this template
        // object.
        ClearFocusSuspendLambda lambda = (ClearFocusSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any focus request
        // happens.
        ResultKt.throwOnFailure(obj);
        if (this.$clearFocus) {
            this.$focusManager.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
