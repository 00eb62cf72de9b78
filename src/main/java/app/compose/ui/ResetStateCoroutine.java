package app.compose.ui;

import core.Unit;

import jobs.CoroutineScope;

import runtime.ProgressHolder;
import runtime.StateHolder;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import result.ResultKt;

import coroutines.SuspendLambda;

import functions.Function2;

/**
 * Coroutine body that resets the holder's int to -1 and never suspends.
 */
public final class ResetStateCoroutine extends SuspendLambda implements Function2 {
    public ResetStateCoroutine(StateHolder stateHolder, Continuation2 continuation) {
        super(2, continuation);
        this.state = stateHolder;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new ResetStateCoroutine(this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call makes a fresh instance bound to the given continuation, then runs it.
        return ((ResetStateCoroutine)this.create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any state is touched.
        ResultKt.throwOnFailure(result);
        int defaultIndex = EntryListComponents.DEFAULT_INDEX;
        ((ProgressHolder) this.state).setIntValue(-1);
        return Unit.INSTANCE;
    }

    public final StateHolder state;
}
