/*
 * Holds the suspended state of SfrConnect.updateUserFromProvider. Resuming stores the result,
 * flags the label and calls that method again with this continuation.
 */
package authentication;

import com.obnomex.plugin.sfr.feature.authentication.SfrConnect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SfrConnectContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final SfrConnect connect;

   public SfrConnectContinuation(SfrConnect connect, ContinuationImpl completion) {
      super(completion);
      this.connect = connect;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      // The method's return value, either its outcome or a suspension marker, goes straight back
      // to the coroutine machinery.
      return this.connect.updateUserFromProvider(this);
   }
}
