/*
 * Continuation for the suspending getBox call. Resuming stores the value, marks label, then hands
 * this same object back to getBox so it continues where it stopped.
 */
package app.pairing3;

import com.obnomex.feature.pairing.domain.tv.usecase.GetBoxUseCase;

public final class GetBoxContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final GetBoxUseCase getBoxUseCase;

    /**
     * The second argument is the caller's continuation, passed to super.
     */
    public GetBoxContinuation(GetBoxUseCase getBoxUseCase, kotlin.coroutines.jvm.internal.ContinuationImpl continuation2) {
        super(continuation2);
        this.getBoxUseCase = getBoxUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the use case's state machine.
        this.label |= Integer.MIN_VALUE;
        return this.getBoxUseCase.getBox(this);
    }
}
