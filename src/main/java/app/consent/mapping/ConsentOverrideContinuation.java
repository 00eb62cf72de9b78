/*
 * Resumption object for ConsentOverrideBackgroundActionHandler.runConsentOverride: it keeps the
 * result and label between calls and, on resume, re-enters that method with itself as the
 * continuation.
 */
package app.consent.mapping;

import com.obnomex.plugin.consent.didomi.domain.usecase.ConsentOverrideBackgroundActionHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsentOverrideContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConsentOverrideBackgroundActionHandler handler;

    public ConsentOverrideContinuation(ConsentOverrideBackgroundActionHandler handler, ContinuationImpl continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, e.g. label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.handler.runConsentOverride(this);
    }
}
