/*
 * Wraps an upstream flow so that every collection feeds its values through a new
 * ConsentToBooleanMapper around the downstream collector. collect forwards COROUTINE_SUSPENDED
 * when the upstream suspends and returns Unit after the upstream completes.
 */
package analytics;


import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappedSessionFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow upstream;

    public MappedSessionFlow(kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        ConsentToBooleanMapper consentToBooleanMapper = new ConsentToBooleanMapper(flowCollector);
        Object collect = this.upstream.collect(consentToBooleanMapper, continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
