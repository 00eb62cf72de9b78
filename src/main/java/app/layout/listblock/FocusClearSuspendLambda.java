/*
 * Coroutine body that asks focusRequester for focus when the block is enabled and focusedState
 * reads true. create builds a fresh copy with the given completion, and invoke runs that copy at
 * once with Unit, so the captured values are reused while each launch gets its own coroutine
 * object.
 */
package app.layout.listblock;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

public final class FocusClearSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final FocusRequester focusRequester;
    public final MutableState focusedState;

    public FocusClearSuspendLambda(boolean enabled, FocusRequester focusRequester, MutableState focusedState, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.focusRequester = focusRequester;
        this.focusedState = focusedState;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only the completion differs between copies.
        return new FocusClearSuspendLambda(this.enabled, this.focusRequester, this.focusedState, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((FocusClearSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, before any focus work is done.
        ResultKt.throwOnFailure(result);
        // The cast needs focusedState to hold a Boolean; if either condition is false, e.g.
        // enabled true but state false, no focus request is made.
        if (this.enabled && ((Boolean) this.focusedState.getValue()).booleanValue()) {
            this.focusRequester.requestFocus();
        }
        // Returns Unit without ever suspending.
        return Unit.INSTANCE;
    }
}
