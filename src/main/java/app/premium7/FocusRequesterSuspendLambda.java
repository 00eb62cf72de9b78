/*
 * Coroutine body that asks the captured FocusRequester for focus once and then finishes without
 * suspending. invoke builds a fresh copy through create and runs it at once, so each launch gets
 * its own continuation. The CoroutineScope receiver is only cast, never used.
 */
package app.premium7;

import kotlinx.coroutines.CoroutineScope;


import kotlin.coroutines.Continuation;
import androidx.compose.ui.focus.FocusRequester;

public final class FocusRequesterSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FocusRequester $focusRequester;

    public FocusRequesterSuspendLambda(FocusRequester focusRequester, Continuation continuation2) {
        super(2, continuation2);
        this.$focusRequester = focusRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new FocusRequesterSuspendLambda(this.$focusRequester, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FocusRequesterSuspendLambda lambda = (FocusRequesterSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        // Unit is returned directly because the body never suspends, so the caller never sees
        // COROUTINE_SUSPENDED.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure the coroutine was resumed with is rethrown here, before focus is requested.
        kotlin.ResultKt.throwOnFailure(obj);
        this.$focusRequester.requestFocus();
        return kotlin.Unit.INSTANCE;
    }
}
