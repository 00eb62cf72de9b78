/*
 * Continuation for a suspending step of PremiumSubscriptionFragment: on resume it keeps the
 * result, marks the label and hands itself to the fragment, then reports suspension.
 */
package app.premium5;

import com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionFragment;

public final class SubscriptionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public final PremiumSubscriptionFragment fragment;
   public Object result;
   public int label;

   public SubscriptionContinuation(PremiumSubscriptionFragment fragment, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Or-ing in the sign bit keeps the low label bits, so label 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      PremiumSubscriptionFragment.access$setPendingState(this.fragment, this);
      return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
