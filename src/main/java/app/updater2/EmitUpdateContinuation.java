/*
 * Continuation for AppLaunchUpdateCollector.emit. When resumed, it saves the value in result, sets
 * the sign bit of label, and re-enters emit with a null value and itself. The collector, status
 * and counter fields are not written here.
 */
package app.updater2;

import com.obnomex.feature.updater.UpdateAvailabilityStatus;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


import kotlinx.coroutines.flow.FlowCollector;

public final class EmitUpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector collector;
    public UpdateAvailabilityStatus status;
    public int counter;
    public final AppLaunchUpdateCollector this$0;

    public EmitUpdateContinuation(AppLaunchUpdateCollector updateCollector, Continuation completion) {
        super(completion);
        this.this$0 = updateCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Integer.MIN_VALUE flips only the top bit, so the lower bits of label are left as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
