/*
 * Holds the suspended locals of the plan's buildDeviceParams call and re-enters that call on
 * resume, passing itself in place of any ordinary arguments.
 */
package analytics.tealium2;

import com.obnomex.plugin.tealium.TealiumTaggingPlan;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Persisted state for the [buildDeviceParams] suspend function. */
public final class TaggingPlanContinuation extends ContinuationImpl {
    public final TealiumTaggingPlan plan;
    public String eventName;
    public Map<String, String> extras;
    public Map<String, String> dataLayer;
    public Map<String, Object> tags;
    public Object result;
    public int label;
    public int state;

    public TaggingPlanContinuation(TealiumTaggingPlan plan, ContinuationImpl completion) {
        super(completion);
        this.plan = plan;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state and keeps its low bits, so state 1 becomes -2147483647; label
        // is left as it was.
        state = state | Integer.MIN_VALUE;
        return plan.buildDeviceParams(this);
    }
}
