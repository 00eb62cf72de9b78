package premium;

import com.obnomex.feature.premium.data.offer.model.OfferConfig;
import com.obnomex.feature.premium.domain.offer.model.Offer;
import com.obnomex.feature.premium.domain.operator.OperatorsChannels;

import java.util.List;

public abstract class OfferMapper {

    /**
     * Replaces the offer's whole extra with one built from the config; all other offer fields are
     * copied unchanged. extras must not be null.
     */
    public static final Offer withExtras(Offer offer, OfferConfig extras) {
        Offer.Extra.Theme theme = extras.theme;
        List mosaicImageKeys = extras.mosaicImageKeys;
        OperatorsChannels operatorsChannels = extras.operatorsChannels;
        String claim = extras.claim;
        String lockedTitle = extras.lockedTitle;
        String lockedShortDescription = extras.lockedShortDescription;
        String lockedContentTitle = extras.lockedContentTitle;
        // The first Extra argument is always null. The short description, content title and title
        // go in that order, not the order they were read.
        Offer.Extra extra = new Offer.Extra(null, theme, mosaicImageKeys, operatorsChannels, claim, lockedShortDescription, lockedContentTitle, lockedTitle);
        return offer.copy(offer.id, offer.code, offer.name, offer.title, offer.description, offer.publicationDateStart,
                offer.publicationDateEnd, offer.maxOfferDuration, offer.variants, offer.products, offer.features, extra,
                offer.type);
    }
}
