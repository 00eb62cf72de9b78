package subscription2;

import com.obnomex.feature.premium.presentation.subscription.SubscriptionFlowCallback;

/**
 * Starts a subscription flow with the given SubscriptionFlowCallback.
 */
public interface SubscriptionFlowListener {
   void start(SubscriptionFlowCallback callback);
}
