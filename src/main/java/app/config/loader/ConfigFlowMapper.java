/*
 * A Flow that wraps an upstream flow. On collect, it routes the upstream's emissions through a
 * ConfigFlowEmitter built around the downstream collector.
 */
package app.config.loader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ConfigFlowMapper implements Flow {

    public final Flow upstream;

    public ConfigFlowMapper(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        ConfigFlowEmitter emitter = new ConfigFlowEmitter(flowCollector);
        Object collected = this.upstream.collect(emitter, continuation);
        // The suspension marker is passed back unchanged so the caller suspends too. Any other
        // upstream result is replaced by Unit.
        return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
    }
}
