/*
 * Continuation for PelvoRiaAccountRepository.refreshAccount that, on resume, hands control back to
 * refreshAccount with itself.
 */
package pelvoria;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.obnomex.plugin.gigya.account.PelvoRiaAccountRepository;

public final class PelvoRiaAccountContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final PelvoRiaAccountRepository this$0;

    public PelvoRiaAccountContinuation(PelvoRiaAccountRepository pelvoRiaAccountRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = pelvoRiaAccountRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of stateFlags marks the re-entry as a resumption, with the delivered value
        // kept in result.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.this$0.refreshAccount(this);
    }
}
