/*
 * Continuation for findById on the paired-user use case. On resume it records the value, sets the
 * sign bit of label and calls findById again with itself. The userId field sits alongside result
 * and label.
 */
package app.pairing3;

import com.obnomex.feature.pairing.domain.tv.usecase.BedrockFindPairedUserByIdUseCase;

public final class FindPairedUserByIdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String userId;
    public Object result;
    public int label;
    public final BedrockFindPairedUserByIdUseCase findPairedUserByIdUseCase;

    public FindPairedUserByIdContinuation(BedrockFindPairedUserByIdUseCase findPairedUserByIdUseCase, kotlin.coroutines.jvm.internal.ContinuationImpl continuation2) {
        super(continuation2);
        this.findPairedUserByIdUseCase = findPairedUserByIdUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the use case's state machine.
        this.label |= Integer.MIN_VALUE;
        // findById receives null as its first argument and this object as its continuation; its
        // return value goes straight back to the coroutine machinery.
        return this.findPairedUserByIdUseCase.findById(null, this);
    }
}
