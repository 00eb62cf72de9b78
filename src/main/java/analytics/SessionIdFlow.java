package analytics;

import flow.Flow2;

import flow.FlowCollector;

import continuation.Continuation2;

import core.Unit;

import intrinsics.CoroutineSingletons;

import com.obnomex.plugin.google.analytics.domain.usecase.GetGoogleAnalyticsSessionIdUseCase;

/**
 * Flow wrapper that routes upstream values through a SessionIdRetryCollector built with the
 * session-id use case.
 */
public final class SessionIdFlow implements Flow2 {
    public final Flow2 upstream;
    public final GetGoogleAnalyticsSessionIdUseCase useCase;

    public SessionIdFlow(Flow2 upstream, GetGoogleAnalyticsSessionIdUseCase useCase) {
        this.upstream = upstream;
        this.useCase = useCase;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation2 continuation) {
        // A new retry collector is made per collect, so its state is never shared between
        // subscribers.
        SessionIdRetryCollector sessionIdRetryCollector = new SessionIdRetryCollector(flowCollector, this.useCase);
        Object collect = this.upstream.collect(sessionIdRetryCollector, continuation);
        // The suspension marker is returned unchanged so the caller suspends. Any other result
        // becomes Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
