package authentication;

import app.collect.SwitchingCollector;

import com.obnomex.plugin.sfr.feature.authentication.SfrConnect;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of SwitchingCollector.fetchPartnerData. The extra fields keep an
 * SfrConnect, two ints and a boolean across a pause, and resuming stores the result, flags the
 * label and calls the method again.
 */
public final class SfrLoginContinuation extends ContinuationImpl {
   public SfrConnect L$0;
   public int I$0;
   public int I$1;
   public boolean Z$0;
   public int label;
   public Object result;
   public final SwitchingCollector collector;

   public SfrLoginContinuation(SwitchingCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      // On resume the boolean argument is always false.
      return this.collector.fetchPartnerData(false, this);
   }
}
