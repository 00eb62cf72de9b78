/*
 * Holds the suspended state of SessionIdMappingCollector.emit. On resume it saves the result and
 * sets the sign bit of label to mark a re-entry. It then calls emit again with a null value and
 * itself, so emit continues from its saved state rather than from that argument.
 */
package analytics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GoogleAnalyticsEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionIdMappingCollector collector;

    public GoogleAnalyticsEmitContinuation(SessionIdMappingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
