/*
 * Coroutine body that requests focus on the captured FocusRequester unconditionally and completes
 * without suspending.
 */
package app.epg.grid;

import kotlin.Unit;

import androidx.compose.ui.focus.FocusRequester;


/**
 * Coroutine to request focus.
 *
 * @param focusRequester Focus requester.
 * @param continuation   Continuation for the coroutine.
 */
public final class FocusRequestOnlyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FocusRequester focusRequester;

    public FocusRequestOnlyCoroutine(FocusRequester focusRequester, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.focusRequester = focusRequester;
    }

    /**
     * Creates a fresh instance per launch, bound to the new completion and the same
     * FocusRequester.
     */
    @Override
    public kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
        return new FocusRequestOnlyCoroutine(focusRequester, completion);
    }

    /**
     * The first argument must be a CoroutineScope or the cast throws. The body then runs
     * immediately with Unit and returns Unit.
     */
    @Override
    public Object invoke(Object firstArg, Object secondArg) {
        return ((FocusRequestOnlyCoroutine) create((kotlinx.coroutines.CoroutineScope) firstArg, (kotlin.coroutines.Continuation) secondArg))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object arg) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if a failed Result was passed in, so focus is never requested after a failure.
        kotlin.ResultKt.throwOnFailure(arg);
        focusRequester.requestFocus();
        return Unit.INSTANCE;
    }
}
