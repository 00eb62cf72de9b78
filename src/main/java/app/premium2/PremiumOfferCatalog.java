/*
 * Offer screen component that also exposes its featured and full offer lists.
 */
package app.premium2;

import java.util.List;

import com.obnomex.feature.premium.presentation.offer.OfferScreenComponent;

public interface PremiumOfferCatalog extends OfferScreenComponent {
    List getFeaturedOffers();
    List getOffers();
}
