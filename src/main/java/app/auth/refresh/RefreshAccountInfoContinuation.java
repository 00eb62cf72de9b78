package app.auth.refresh;

import Ys.c_2;

import com.obnomex.feature.authentication.data.common.repository.RefreshAccountInfoIfNecessaryUseCaseImpl;

/**
 * Holds the suspended state of refreshIfNecessary across suspension.
 */
public final class RefreshAccountInfoContinuation extends c_2 {
    public Object result;
    public int state;
    public final RefreshAccountInfoIfNecessaryUseCaseImpl useCase;

    public RefreshAccountInfoContinuation(RefreshAccountInfoIfNecessaryUseCaseImpl useCase, c_2 completion) {
        this.useCase = useCase;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so refreshIfNecessary continues from the saved state
        // instead of starting fresh.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.refreshIfNecessary(this);
    }
}
