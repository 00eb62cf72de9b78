/*
 * Suspension state for isProfileKid in IsProfileKidUseCaseImpl, holding the use case, a label and
 * the last result; resuming calls isProfileKid again with this object as its continuation.
 */
package app.profile.kid;

import com.obnomex.feature.profile.domain.usecase.IsProfileKidUseCaseImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileKidContinuation extends ContinuationImpl {
    public final IsProfileKidUseCaseImpl useCase;
    /**
     * The OR in invokeSuspend keeps the existing bits, so a label of 2 becomes Integer.MIN_VALUE +
     * 2.
     */
    public int label;
    public Object result;

    public ProfileKidContinuation(IsProfileKidUseCaseImpl isProfileKidUseCaseImpl,
                                  ContinuationImpl continuation) {
        super(continuation);
        useCase = isProfileKidUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption of this continuation
        label |= Integer.MIN_VALUE;
        return useCase.isProfileKid(null, this);
    }
}
