package app.focus;

import scope.CoroutineScope;

import lang.Unit;

import continuations.Continuation2;

import suspension.CoroutineSingletons;

import results.ResultKt;

import app.basicbutton.ButtonState;

import coroutines.SuspendLambda;

import functions.Function2;
import androidx.compose.ui.focus.FocusRequester;

/**
 * Calls b() on the focus requester only when a button state is present, and completes without
 * suspending.
 */
public final class FocusClearCoroutine extends SuspendLambda implements Function2 {
    public final ButtonState state;
    public final FocusRequester focusRequester;

    public FocusClearCoroutine(ButtonState state, FocusRequester focusRequester, Continuation2 continuation) {
        super(2, continuation);
        this.state = state;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new FocusClearCoroutine(this.state, this.focusRequester, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance from create gives each launch its own continuation; the body then runs
        // directly.
        FocusClearCoroutine focusClearCoroutine = (FocusClearCoroutine) create((CoroutineScope) scope, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        focusClearCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A null state makes this a no-op.
        if (this.state != null) {
            this.focusRequester.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
