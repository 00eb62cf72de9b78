/*
 * Saves the progress of the static buildEventParams call and, on resume, calls it again with null
 * arguments and itself, so anything needed after the pause must sit in this object's fields.
 */
package analytics.tealium2;

import com.obnomex.plugin.tealium.TealiumTaggingPlan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Persisted state for the [buildEventParams] suspend function. */
public final class TaggingStaticContinuation extends ContinuationImpl {
    public final TealiumTaggingPlan plan;
    public Us.c_2 first;
    public Us.c_2 second;
    public Us.c_2 third;
    public Object result;
    public int label;

    public TaggingStaticContinuation(TealiumTaggingPlan plan, ContinuationImpl completion) {
        super(completion);
        this.plan = plan;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit on, low bits kept: label 2 becomes -2147483646.
        label = label | Integer.MIN_VALUE;
        return TealiumTaggingPlan.buildEventParams(plan, null, null, this);
    }
}
