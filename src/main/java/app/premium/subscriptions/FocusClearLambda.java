/*
 * Coroutine body that asks a stored FocusRequester for focus when it runs, then completes with
 * Unit. invoke builds a fresh instance through create with the given continuation and runs
 * invokeSuspend on it directly, so each launch gets its own coroutine object sharing the same
 * requester.
 */
package app.premium.subscriptions;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;


public final class FocusClearLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester focusManager;

    public FocusClearLambda(FocusRequester focusManager, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, continuation);
        this.focusManager = focusManager;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FocusClearLambda(this.focusManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FocusClearLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in the resumed result, so requestFocus runs only on a
        // successful start.
        kotlin.ResultKt.throwOnFailure(obj);
        this.focusManager.requestFocus();
        return Unit.INSTANCE;
    }
}
