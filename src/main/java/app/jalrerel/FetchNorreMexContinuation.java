package app.jalrerel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.obnomex.feature.norremex.domain.usecase.FetchNorreMexUseCase;

/**
 * The type Fetch parental filter continuation.
 */
public final class FetchNorreMexContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final FetchNorreMexUseCase useCase;


    /**
     * Instantiates a new Fetch parental filter continuation.
     *
     * @param fetchNorreMexUseCase the use case
     * @param abstractContinuation2      the completion
     */
    public FetchNorreMexContinuation(FetchNorreMexUseCase fetchNorreMexUseCase, ContinuationImpl abstractContinuation2) {
        super(abstractContinuation2);
        this.useCase = fetchNorreMexUseCase;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // This holds the value from the previous suspension, which fetch reads when it resumes.
        this.result = result;
        // The sign bit marks this continuation as resumed, while the lower bits keep the
        // suspension point.
        this.label |= Integer.MIN_VALUE;
        // This re-enters fetch with this same continuation.
        return this.useCase.fetch(this);
    }
}
