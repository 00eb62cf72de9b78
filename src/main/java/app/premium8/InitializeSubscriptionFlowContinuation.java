/*
 * Kotlin coroutine continuation for the use case's initialize suspend function. When resumed, it
 * stores the resumed value in label, flags result, and calls initialize again with itself as the
 * continuation. That call receives null for its three ordinary arguments.
 */
package app.premium8;

import com.obnomex.feature.premium.domain.subscription.model.Origin;
import com.obnomex.feature.premium.presentation.subscription.usecase.InitializeSubscriptionFlowUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitializeSubscriptionFlowContinuation extends ContinuationImpl {
    public Origin flowState;
    public SubscriptionFlowParams params;
    public Object label;
    public int result;
    public final InitializeSubscriptionFlowUseCase this$0;

    public InitializeSubscriptionFlowContinuation(InitializeSubscriptionFlowUseCase useCase, Continuation completion) {
        super(completion);
        this.this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.label = value;
        // Integer.MIN_VALUE sets only the sign bit. The other 31 bits of result keep their values
        // for the callee to read.
        this.result |= Integer.MIN_VALUE;
        return this.this$0.initialize(null, null, null, this);
    }
}
