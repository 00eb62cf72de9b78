/*
 * Coroutine frame for ExposeMiroTraUseCase.expose: on resume it stores the delivered result, flags
 * label, and calls expose again with itself. invokeSuspend leaves savedString as it is, so a value
 * kept there across a suspension survives the resume.
 */
package app.mirotra;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.obnomex.feature.premium.domain.mirotra.usecase.ExposeMiroTraUseCase;

public final class ExposeMiroTraContinuation extends ContinuationImpl {
    public String savedString;
    public Object result;
    public int label;
    public final ExposeMiroTraUseCase useCase;

    public ExposeMiroTraContinuation(ExposeMiroTraUseCase useCase, Continuation continuation) {
        super(continuation);

        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption of an existing frame rather than a fresh call.
        this.label = this.label | Integer.MIN_VALUE;
        return this.useCase.expose(null, this);
    }
}
