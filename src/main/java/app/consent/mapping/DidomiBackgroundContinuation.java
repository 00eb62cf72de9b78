/*
 * Resumption object for DidomiHandleBackgroundActionsUseCase.handleBackgroundActions, carrying
 * result, label and an Iterator field across suspension; on resume it calls that method again with
 * itself.
 */
package app.consent.mapping;

import com.obnomex.plugin.consent.didomi.domain.usecase.DidomiHandleBackgroundActionsUseCase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class DidomiBackgroundContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object result;
    public int label;
    public final DidomiHandleBackgroundActionsUseCase useCase;

    public DidomiBackgroundContinuation(DidomiHandleBackgroundActionsUseCase useCase, ContinuationImpl cont) {
        super(cont);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        // Sets the sign bit and keeps the low bits, e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Only the continuation carries data into this call; the first argument is always null.
        return this.useCase.handleBackgroundActions(null, this);
    }
}
