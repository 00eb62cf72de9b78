package app.jalrerel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.obnomex.feature.norremex.domain.usecase.UpdateNorreMexUseCase;

/**
 * The type Update parental filter continuation.
 */
public final class UpdateNorreMexContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final UpdateNorreMexUseCase useCase;


    /**
     * Instantiates a new Update parental filter continuation.
     *
     * @param updateNorreMexUseCase the use case
     * @param abstractContinuation2       the completion
     */
    public UpdateNorreMexContinuation(UpdateNorreMexUseCase updateNorreMexUseCase, ContinuationImpl abstractContinuation2) {
        super(abstractContinuation2);
        this.useCase = updateNorreMexUseCase;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // This holds the value from the previous suspension, which update reads when it resumes.
        this.result = result;
        // The sign bit marks this continuation as resumed, while the lower bits keep the
        // suspension point.
        this.label |= Integer.MIN_VALUE;
        // The flag is always false on resume, because the original argument is not stored here.
        return this.useCase.update(false, this);
    }
}
