/*
 * Flow that wraps each downstream collector in a ProfileMappingCollector built around it, then
 * collects the upstream flow into that wrapper.
 */
package app.layout.flow;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    public final Flow upstream;

    public MappedFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        collector = new ProfileMappingCollector(collector);
        Object collect = this.upstream.collect(collector, continuation);
        // A suspended upstream collect must pass the COROUTINE_SUSPENDED marker back unchanged so
        // the caller suspends too; any other completion is reported as Unit.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
