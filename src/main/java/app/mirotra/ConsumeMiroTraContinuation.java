/*
 * Coroutine frame for ConsumeMiroTraUseCase.consume: on resume it stores the delivered result,
 * flags label, and calls consume again with itself. invokeSuspend never touches savedString, so a
 * value stored there before suspending is still present afterwards.
 */
package app.mirotra;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.obnomex.feature.premium.domain.mirotra.usecase.ConsumeMiroTraUseCase;

public final class ConsumeMiroTraContinuation extends ContinuationImpl {
    public String savedString;
    public Object result;
    public int label;
    public final ConsumeMiroTraUseCase useCase;

    public ConsumeMiroTraContinuation(ConsumeMiroTraUseCase useCase, Continuation continuation) {
        super(continuation);

        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption of an existing frame rather than a fresh call.
        this.label = this.label | Integer.MIN_VALUE;
        return this.useCase.consume(null, this);
    }
}
