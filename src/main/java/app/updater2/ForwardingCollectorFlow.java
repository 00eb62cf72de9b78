package app.updater2;

import runtime.Unit;

import intrinsics.CoroutineSingletons;

import continuation.Continuation;

import flow.Flow2;

import flow.FlowCollector;

/**
 * Flow that passes each upstream item through an UpdateStatusFilter before it reaches the given
 * collector.
 */
public final class ForwardingCollectorFlow implements Flow2 {
    public final Flow2 this$0;

    public ForwardingCollectorFlow(Flow2 upstream) {
        this.this$0 = upstream;
    }

    @Override // flow.Flow2
    public final Object collect(FlowCollector flowCollector, Continuation completion) {
        Object collect = this.this$0.collect(new UpdateStatusFilter(flowCollector), completion);
        // The suspension marker is passed up unchanged; any other upstream result becomes Unit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
