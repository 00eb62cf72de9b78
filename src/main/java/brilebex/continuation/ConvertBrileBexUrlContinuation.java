/*
 * Continuation object for ConvertBrileBexUrlUseCase.requestConversion. It stores the value it is
 * resumed with and a state label, and on resume calls requestConversion again with itself.
 */
package brilebex.continuation;

import com.obnomex.component.brilebex.domain.usecase.ConvertBrileBexUrlUseCase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConvertBrileBexUrlContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConvertBrileBexUrlUseCase useCase;

    public ConvertBrileBexUrlContinuation(ConvertBrileBexUrlUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this call as a resume, so requestConversion reuses this
        // object and its label instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return ConvertBrileBexUrlUseCase.requestConversion(this.useCase, null, this);
    }
}
