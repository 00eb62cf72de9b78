/*
 * Holds the suspended state of SplashStateMapper.emit: the resumed result, the state-machine label
 * and the mapper it belongs to.
 */
package app.splash;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SplashStateMapper owner;

   public EmitContinuation(SplashStateMapper owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of the suspended emit
      this.label |= Integer.MIN_VALUE;
      // Re-enters emit with this continuation so it can resume from the saved label and result.
      return this.owner.emit((Object)null, (kotlin.coroutines.Continuation)this);
   }
}
