/*
 * Holds the suspended state of SplashStateCollector.emit: the resumed result, the state-machine
 * label and the collector it belongs to.
 */
package app.splash;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class CollectContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SplashStateCollector owner;

   public CollectContinuation(SplashStateCollector owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of the suspended emit
      this.label |= Integer.MIN_VALUE;
      // Re-enters emit with this continuation so it can resume from the saved label and result.
      return this.owner.emit(null, (kotlin.coroutines.Continuation)this);
   }
}
