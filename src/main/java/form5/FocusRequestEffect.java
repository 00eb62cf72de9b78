/*
 * Coroutine body that asks the captured FocusRequester for focus once when launched; it holds no
 * other state and never suspends.
 */
package form5;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;

public final class FocusRequestEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester $focusManager;

    public FocusRequestEffect(FocusRequester focusManager, Continuation continuation2) {
        super(2, continuation2);
        this.$focusManager = focusManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Builds a fresh instance for each launch, carrying the same requester and the new
        // completion.
        return new FocusRequestEffect(this.$focusManager, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body straight away with Unit and hands Unit back.
        FocusRequestEffect focusRequestEffect = (FocusRequestEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        focusRequestEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // requestFocus is called once per run; nothing here retries or waits if the call has no
        // effect.
        this.$focusManager.requestFocus();
        return Unit.INSTANCE;
    }
}
