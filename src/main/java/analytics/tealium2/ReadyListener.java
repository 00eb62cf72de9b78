/*
 * Sets plan.ready to true on every cache-ready event without suspending; neither the event's
 * contents nor the continuation are read, and nothing here ever sets the flag back to false.
 */
package analytics.tealium2;

import cache.CacheReady;

import com.obnomex.plugin.tealium.TealiumTaggingPlan;

import events.EventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Marks the tagging plan as ready once the event is received. */
public final class ReadyListener implements EventHandler<CacheReady> {
    public final TealiumTaggingPlan plan;

    public ReadyListener(TealiumTaggingPlan plan) {
        this.plan = plan;
    }

    @Override
    public final Object onEvent(CacheReady event, Continuation completion) {
        plan.ready = true;
        return Unit.INSTANCE;
    }
}
