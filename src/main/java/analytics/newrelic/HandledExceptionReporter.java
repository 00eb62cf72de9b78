/*
 * Reports a caught throwable to New Relic as a handled exception from a coroutine body that never
 * suspends. invoke binds a new instance holding the same throwable and attribute map to the given
 * continuation, runs invokeSuspend right away and returns Unit. invokeSuspend first rethrows any
 * failed Result handed in, and only then records the throwable together with the custom
 * attributes.
 */
package analytics.newrelic;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.newrelic.agent.android.NewRelic;

import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class HandledExceptionReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable throwable;
    public final Map customAttributes;

    public HandledExceptionReporter(Throwable th, Map map, Continuation continuation) {
        super(2, continuation);
        this.throwable = th;
        this.customAttributes = map;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call yields a separate instance, so the captured throwable and map are shared but
        // the continuation is not.
        return new HandledExceptionReporter(this.throwable, this.customAttributes, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HandledExceptionReporter handledExceptionReporter = (HandledExceptionReporter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handledExceptionReporter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        NewRelic.recordHandledException(this.throwable, this.customAttributes);
        return Unit.INSTANCE;
    }
}
