/*
 * Coroutine body that requests focus on a captured FocusRequester. invoke creates a fresh instance
 * through create, bound to the given continuation, and runs invokeSuspend on it directly.
 * invokeSuspend rethrows a failed result and otherwise calls requestFocus once. It then returns
 * Unit without ever suspending.
 */
package app.calltoaction;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;

public final class FocusSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FocusRequester focusState;

    public FocusSuspendLambda(FocusRequester focusState, kotlin.coroutines.Continuation continuation2) {
        // Arity 2 matches the two parameters invoke accepts, the scope and the continuation.
        super(2, continuation2);
        this.focusState = focusState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new FocusSuspendLambda(this.focusState, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope; every invoke creates a fresh instance through
        // create.
        return ((FocusSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value passed in is a failure result, this rethrows it and requestFocus is never
        // reached.
        kotlin.ResultKt.throwOnFailure(obj);
        this.focusState.requestFocus();
        return Unit.INSTANCE;
    }
}
