/*
 * Declares one getter that supplies a PremiumConfirmationParams value.
 */
package header;

import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationParams;

public interface PremiumConfirmationParamsProvider {
    PremiumConfirmationParams getParams();
}
