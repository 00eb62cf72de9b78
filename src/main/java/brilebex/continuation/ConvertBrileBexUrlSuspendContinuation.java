/*
 * Continuation object for ConvertBrileBexUrlUseCase.convertUrl. It holds the resumed value, a
 * label and a String slot for a url, and it re-enters convertUrl with itself when resumed.
 */
package brilebex.continuation;

import com.obnomex.component.brilebex.domain.usecase.ConvertBrileBexUrlUseCase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConvertBrileBexUrlSuspendContinuation extends ContinuationImpl {
    public String url;
    public int label;
    public Object result;
    public final ConvertBrileBexUrlUseCase useCase;

    public ConvertBrileBexUrlSuspendContinuation(ConvertBrileBexUrlUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on label tells convertUrl this is a resume, so the null argument below is
        // not used as a new input.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.convertUrl(null, this);
    }
}
