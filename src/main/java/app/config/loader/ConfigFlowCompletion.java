/*
 * A two-argument suspend lambda that ignores both of its arguments and finishes at once with Unit.
 */
package app.config.loader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class ConfigFlowCompletion extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a new instance of arity 2 bound to the given continuation; the first argument is
        // not kept.
        return new ConfigFlowCompletion(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts to FlowCollector and Continuation make wrong argument types fail here with
        // ClassCastException before the body runs.
        ConfigFlowCompletion completion = (ConfigFlowCompletion) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        completion.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown. Otherwise the body has no suspension point and
        // returns Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public ConfigFlowCompletion(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
