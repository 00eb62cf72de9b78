/*
 * Continuation for the suspending fetchToken call. When the coroutine resumes, invokeSuspend
 * stores the incoming value and flags label. It then re-enters fetchToken with itself, so the use
 * case can continue from its saved state.
 */
package app.pairing3;

import com.obnomex.feature.pairing.domain.tv.usecase.BedrockFetchPairingTokenUseCase;

public final class FetchPairingTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final BedrockFetchPairingTokenUseCase fetchPairingTokenUseCase;

    public FetchPairingTokenContinuation(BedrockFetchPairingTokenUseCase fetchPairingTokenUseCase, kotlin.coroutines.jvm.internal.ContinuationImpl continuation2) {
        super(continuation2);
        // The caller's continuation goes to super; the finished result is handed to it.
        this.fetchPairingTokenUseCase = fetchPairingTokenUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the use case's state machine.
        this.label |= Integer.MIN_VALUE;
        // Whatever fetchToken returns is passed upward unchanged.
        return this.fetchPairingTokenUseCase.fetchToken(this);
    }
}
