/*
 * Holds the suspended state for ConsentToBooleanMapper.emit. On resume it stores the value, flags
 * label with its sign bit, and calls emit with null and itself, so emit depends on the saved state
 * rather than its value argument.
 */
package analytics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConsentToBooleanMapper collector;

    public SessionEmitContinuation(ConsentToBooleanMapper consentToBooleanMapper, Continuation continuation2) {
        super(continuation2);
        this.collector = consentToBooleanMapper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
