/*
 * Resume state for ProfileErrorMappingCollector.emit. When resumed, it stores the delivered value,
 * sets the sign bit of label, and calls emit again with a null value and itself as the
 * continuation.
 */
package app.profile.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class CollectContinuation extends ContinuationImpl {
    public final ProfileErrorMappingCollector collector;
    public Object result;
    public int label;

    public CollectContinuation(ProfileErrorMappingCollector profileErrorMappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = profileErrorMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
