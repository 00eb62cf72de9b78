/*
 * Holds the suspended state of the static SfrConnect.refreshSubscriptions. Resuming stores the
 * result, flags the label and re-enters that method with the captured connect and this
 * continuation.
 */
package authentication;

import com.obnomex.plugin.sfr.feature.authentication.SfrConnect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SfrConnectContinuation2 extends ContinuationImpl {
   public int label;
   public Object result;
   public final SfrConnect connect;

   public SfrConnectContinuation2(SfrConnect connect, ContinuationImpl completion) {
      super(completion);
      this.connect = connect;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return SfrConnect.refreshSubscriptions(this.connect, this);
   }
}
