package image.mapper;

import com.obnomex.feature.premium.presentation.offer.PremiumOffersViewModel;

/**
 * Turns an input object into another form; implementations cast the input themselves.
 */
public interface Converter2 {
    Object convert(Object obj, PremiumOffersViewModel vm);
}
