/*
 * Coroutine body that requests focus on its FocusRequester with no condition. create copies the
 * requester into a new instance bound to the given continuation, and invoke runs that copy's
 * invokeSuspend once with Unit without suspending, so each invoke makes exactly one requestFocus
 * call.
 */
package app.focus;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;

public final class FocusRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester focusRequester;

    public FocusRequestCoroutine(FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.focusRequester = focusRequester;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; only the captured requester carries over.
        return new FocusRequestCoroutine(this.focusRequester, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        FocusRequestCoroutine focusRequestCoroutine = (FocusRequestCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        focusRequestCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before focus is requested.
        ResultKt.throwOnFailure(result);
        this.focusRequester.requestFocus();
        return Unit.INSTANCE;
    }
}
