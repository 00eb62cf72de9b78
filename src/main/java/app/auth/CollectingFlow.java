/*
 * Each collect call wraps the downstream collector in a new MaxTimestampCollector and collects
 * upstream into it, so every value reaches the caller through that wrapper.
 */
package app.auth;

import kotlin.Unit;

/**
 * Flow that forwards the upstream emissions through a {@link MaxTimestampCollector}.
 */
public final class CollectingFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow upstream;

    public CollectingFlow(kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation _continuation) {
        MaxTimestampCollector maxTimestampCollector = new MaxTimestampCollector(collector);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends too; any other
        // outcome means upstream has finished.
        return upstream.collect(maxTimestampCollector, _continuation) == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED : Unit.INSTANCE;
    }
}
