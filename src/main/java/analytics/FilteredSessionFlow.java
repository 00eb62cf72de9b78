package analytics;

import flow.Flow2;

import flow.FlowCollector;

import continuation.Continuation2;

import core.Unit;

import intrinsics.CoroutineSingletons;

import j$.util.Optional;

/**
 * Flow wrapper that routes every upstream value through a SessionIdMappingCollector.
 */
public final class FilteredSessionFlow implements Flow2 {
    public final Flow2 upstream;
    public final Optional filter;
    public final String name;

    public FilteredSessionFlow(Flow2 upstream, Optional filter, String str) {
        this.upstream = upstream;
        this.filter = filter;
        this.name = str;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation2 continuation) {
        // A fresh collector per collect call, so each subscriber gets its own wrapper. All
        // wrappers share the same filter and name.
        SessionIdMappingCollector sessionIdMappingCollector = new SessionIdMappingCollector(flowCollector, this.filter, this.name);
        Object collect = this.upstream.collect(sessionIdMappingCollector, continuation);
        // COROUTINE_SUSPENDED must pass through unchanged so the caller suspends. Any other
        // completion collapses to Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
