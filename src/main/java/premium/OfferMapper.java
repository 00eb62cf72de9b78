/*
 * Returns a copy of an offer whose extra section is rebuilt from an OfferConfig, keeping every
 * other offer field as it was.
 */
package premium;

import com.obnomex.feature.premium.data.offer.model.OfferConfig;
import com.obnomex.feature.premium.domain.offer.model.Offer;
import com.obnomex.feature.premium.domain.operator.OperatorsChannels;

import java.util.List;

public abstract class OfferMapper {

    /**
     * Both arguments must be non-null, because their getters are called at once.
     */
    public static final Offer withExtras(Offer offer, OfferConfig extras) {
        Offer.Extra.Theme theme = extras.getTheme();
        List mosaicImageKeys = extras.getMosaicImageKeys();
        OperatorsChannels operatorsChannels = extras.getOperatorsChannels();
        String claim = extras.getClaim();
        String lockedTitle = extras.getLockedTitle();
        String lockedShortDescription = extras.getLockedShortDescription();
        String lockedContentTitle = extras.getLockedContentTitle();
        // The old extra is dropped entirely and its first slot is null. The locked fields go in as
        // short description, content title and then title, which is not the order they are read
        // in.
        Offer.Extra extra = new Offer.Extra(null, theme, mosaicImageKeys, operatorsChannels, claim, lockedShortDescription, lockedContentTitle, lockedTitle);
        // Every field except the extra is read back from the source offer, so the extra is the
        // only difference in the result.
        return offer.copy(offer.getCode(), offer.getLabel(), offer.getTitle(), offer.getName(), offer.getFeatures(), offer.getPublicationDateStart(),
                offer.getPublicationDateEnd(), offer.getVariants(), offer.getImage(), offer.getHighlighted(), offer.getMarketingMessage(), extra,
                offer.getOfferLink());
    }
}
