/*
 * Flow that, when collected, wraps the downstream collector in an AppLaunchUpdateCollector and
 * collects the upstream flow into it. Upstream values reach the caller only through that
 * collector.
 */
package app.updater2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;


import kotlinx.coroutines.flow.FlowCollector;

public final class UpdateCollectorFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow this$0;

    public UpdateCollectorFlow(kotlinx.coroutines.flow.Flow upstream) {
        this.this$0 = upstream;
    }

    @Override // flow.Flow2
    public final Object collect(FlowCollector flowCollector, Continuation completion) {
        Object collect = this.this$0.collect(new AppLaunchUpdateCollector(flowCollector), completion);
        // The suspension marker is passed back as is so the caller suspends as well. A finished
        // collection yields Unit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
