/*
 * Wraps an upstream flow so that each collection passes through a SessionIdMappingCollector, built
 * from the downstream collector, the Optional filter and the name. collect passes
 * COROUTINE_SUSPENDED back unchanged when the upstream suspends, and returns Unit once the
 * upstream completes.
 */
package analytics;


import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Optional;

public final class FilteredSessionFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow upstream;
    public final Optional filter;
    public final String name;

    public FilteredSessionFlow(kotlinx.coroutines.flow.Flow upstream, Optional filter, String name) {
        this.upstream = upstream;
        this.filter = filter;
        this.name = name;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A new wrapping collector is made for every collect call, so no collector state is shared
        // between collections.
        SessionIdMappingCollector sessionIdMappingCollector = new SessionIdMappingCollector(flowCollector, this.filter, this.name);
        Object collect = this.upstream.collect(sessionIdMappingCollector, continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
