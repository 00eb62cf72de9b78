package analytics;

import flow.Flow2;

import flow.FlowCollector;

import continuation.Continuation2;

import core.Unit;

import intrinsics.CoroutineSingletons;

/**
 * Flow wrapper that passes every upstream value through a ConsentToBooleanMapper.
 */
public final class MappedSessionFlow implements Flow2 {
    public final Flow2 upstream;

    public MappedSessionFlow(Flow2 upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation2 continuation) {
        ConsentToBooleanMapper consentToBooleanMapper = new ConsentToBooleanMapper(flowCollector);
        Object collect = this.upstream.collect(consentToBooleanMapper, continuation);
        // The suspension marker is forwarded as-is. Finished collection always reports Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
