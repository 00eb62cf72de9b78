/*
 * Contract for converting an untyped value, with a PremiumOffersViewModel supplied.
 */
package image.mapper;

import app.lifecycle.observer.PremiumOffersViewModel;

public interface Converter2 {
    Object convert(Object obj, PremiumOffersViewModel vm);
}
