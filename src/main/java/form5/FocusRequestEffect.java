package form5;

import checks.ResultKt;

import scopes.CoroutineScope;

import lang.Unit;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import coroutines.SuspendLambda;

import functions.Function2;
import androidx.compose.ui.focus.FocusRequester;

/**
 * This suspend block makes one call on $focusManager and finishes without suspending.
 */
public final class FocusRequestEffect extends SuspendLambda implements Function2 {
    public final FocusRequester $focusManager;

    public FocusRequestEffect(FocusRequester focusManager, Continuation2 continuation2) {
        super(2, continuation2);
        this.$focusManager = focusManager;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new FocusRequestEffect(this.$focusManager, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each run uses a fresh copy, and the result of invokeSuspend is discarded.
        FocusRequestEffect focusRequestEffect = (FocusRequestEffect) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        focusRequestEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the focus call.
        ResultKt.throwOnFailure(obj);
        this.$focusManager.requestFocus();
        return Unit.INSTANCE;
    }
}
