/*
 * Suspend lambda of three arguments (a flow collector, a throwable and a continuation), shaped as
 * a flow error handler. It ignores both the collector and the error, completes with Unit and emits
 * nothing, so an error that reaches it ends the flow quietly.
 */
package com.obnomex.feature.premium.presentation.mirotra;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function3;

public final class MiroTraErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function3<Object, Object, Object, Object> {
    public MiroTraErrorHandler(int i, kotlin.coroutines.Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th2 = (Throwable) obj2;
        kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) obj3;
        // Each call builds a fresh instance bound to the caller's continuation, so calls share no
        // state.
        MiroTraErrorHandler miroTraErrorHandler = new MiroTraErrorHandler(3, continuation2);
        return miroTraErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows only when resumed with a failure; invoke passes Unit, so it
        // returns normally.
        kotlin.ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
