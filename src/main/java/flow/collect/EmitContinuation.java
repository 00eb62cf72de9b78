/*
 * Suspension state for NotificationStateCollector.emit. invokeSuspend saves the resumed result,
 * sets the sign bit of label so emit can tell a resume from a fresh call, and re-enters emit on
 * the stored collector.
 */
package flow.collect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final NotificationStateCollector collector;

    public EmitContinuation(final NotificationStateCollector collector, final Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
