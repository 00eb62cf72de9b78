/*
 * Offer screen component type that adds no members of its own.
 */
package app.premium2;

import com.obnomex.feature.premium.presentation.offer.OfferScreenComponent;

public interface PremiumOfferContract extends OfferScreenComponent {
}
