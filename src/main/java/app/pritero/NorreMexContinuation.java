/*
 * Coroutine continuation for NorreMexRepositoryImpl.load. On resume it stores the result and calls
 * load again with itself, so load carries on from its saved label.
 */
package app.pritero;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.obnomex.feature.norremex.data.repository.NorreMexRepositoryImpl;

public final class NorreMexContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final NorreMexRepositoryImpl repository;

    public NorreMexContinuation(NorreMexRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int flags = this.label;
        // Setting the sign bit marks the call as a resume, so load reuses this continuation
        // instead of wrapping a new one.
        this.label = 0x80000000 | flags;
        Object outcome = repository.load(null, this);
        return outcome;
    }
}
