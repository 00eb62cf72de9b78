/*
 * Continuation frame for the use case's refreshIfNecessary suspend call; on resume it stores the
 * result and calls refreshIfNecessary again with itself so the call continues from its saved
 * state.
 */
package app.auth.refresh;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.obnomex.feature.authentication.data.common.repository.RefreshAccountInfoIfNecessaryUseCaseImpl;

public final class RefreshAccountInfoContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final RefreshAccountInfoIfNecessaryUseCaseImpl useCase;

    public RefreshAccountInfoContinuation(RefreshAccountInfoIfNecessaryUseCaseImpl useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this frame as already running, so refreshIfNecessary reuses
        // it instead of wrapping a new one.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.refreshIfNecessary(this);
    }
}
