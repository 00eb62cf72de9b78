/*
 * Keeps the result and label of a suspended isUpdatePromptThrottled call and re-enters that method
 * with itself when resumed.
 */
package updater.throttling;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.obnomex.feature.updater.data.DefaultUpdatePromptThrottlingRepository;

public final class UpdatePromptThrottlingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ DefaultUpdatePromptThrottlingRepository this$0;

    public UpdatePromptThrottlingContinuation(DefaultUpdatePromptThrottlingRepository defaultUpdatePromptThrottlingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = defaultUpdatePromptThrottlingRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the top bit and keeps the rest, so a label of 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isUpdatePromptThrottled(this);
    }
}
