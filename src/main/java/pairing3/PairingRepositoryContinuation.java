package pairing3;

import com.obnomex.feature.pairing.domain.tv.manager.PairedUserRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of the repository's signOut call; resuming stores the result and calls
 * signOut again with this continuation.
 */
public final class PairingRepositoryContinuation extends ContinuationImpl {
   public String L$0;
   public int label;
   public Object result;
   public final PairedUserRepository repository;

   public PairingRepositoryContinuation(PairedUserRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.repository.signOut(this);
   }
}
