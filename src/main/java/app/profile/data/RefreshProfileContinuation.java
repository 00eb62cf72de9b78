/*
 * Resume state for ProfileRepositoryImpl.getProfile. When resumed, it saves the delivered result,
 * sets the sign bit of label, and re-enters getProfile with a null argument and itself as the
 * continuation.
 */
package app.profile.data;

import com.obnomex.feature.profile.data.repository.ProfileRepositoryImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshProfileContinuation extends ContinuationImpl {
    public Object result;
    public final ProfileRepositoryImpl repository;
    public int label;

    public RefreshProfileContinuation(ProfileRepositoryImpl repositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getProfile(null, this);
    }
}
