/*
 * Wraps an upstream flow so that each collection goes through a SessionIdRetryCollector, which
 * pairs the downstream collector with a GetGoogleAnalyticsSessionIdUseCase. collect hands back
 * COROUTINE_SUSPENDED when the upstream suspends and Unit when it finishes.
 */
package analytics;


import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.obnomex.plugin.google.analytics.domain.usecase.GetGoogleAnalyticsSessionIdUseCase;

public final class SessionIdFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow upstream;
    public final GetGoogleAnalyticsSessionIdUseCase useCase;

    public SessionIdFlow(kotlinx.coroutines.flow.Flow upstream, GetGoogleAnalyticsSessionIdUseCase useCase) {
        this.upstream = upstream;
        this.useCase = useCase;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A fresh collector is built for each collect call, so state held inside it never crosses
        // between separate collections.
        SessionIdRetryCollector sessionIdRetryCollector = new SessionIdRetryCollector(flowCollector, this.useCase);
        Object collect = this.upstream.collect(sessionIdRetryCollector, continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
