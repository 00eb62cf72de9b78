/*
 * Suspend lambda that, when launched, sets a MutableIntState to -1 and finishes without
 * suspending. The coroutine machinery calls invoke, which builds a fresh copy around the same
 * state through create and runs its body straight away, so each launch starts from a clean
 * instance.
 */
package app.compose.ui;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableIntState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ResetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ResetStateCoroutine(MutableIntState stateHolder, Continuation continuation) {
        super(2, continuation);
        this.state = stateHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; only the captured state is carried into the new instance.
        return new ResetStateCoroutine(this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResetStateCoroutine)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before the state is
        // touched.
        ResultKt.throwOnFailure(result);
        int defaultIndex = EntryListComponentsKt.DEFAULT_INDEX;
        ((MutableIntState) this.state).setIntValue(-1);
        return Unit.INSTANCE;
    }

    /**
     * Shared with the composition, so the write of -1 is seen by whatever reads this state.
     */
    public final MutableIntState state;
}
