/*
 * Coroutine body that asks a FocusRequester for focus, but only when a ButtonState was supplied;
 * with a null state it finishes without effect. invoke builds a fresh instance through create and
 * runs its invokeSuspend once with Unit, so the work happens at once without suspending, and Unit
 * is returned.
 */
package app.focus;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import app.basicbutton.ButtonState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;

public final class FocusClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ButtonState state;
    public final FocusRequester focusRequester;

    public FocusClearCoroutine(ButtonState state, FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FocusClearCoroutine(this.state, this.focusRequester, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        FocusClearCoroutine focusClearCoroutine = (FocusClearCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        focusClearCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result holds a failure, so a failed resume never reaches
        // requestFocus.
        ResultKt.throwOnFailure(result);
        // The state is only checked for null; nothing inside it affects the outcome.
        if (this.state != null) {
            this.focusRequester.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
