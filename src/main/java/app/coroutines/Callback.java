/*
 * Callback interface that takes the premium offers view model and a continuation, and returns an
 * Object.
 */
package app.coroutines;

import com.obnomex.feature.premium.presentation.offer.PremiumOffersViewModel;
import kotlin.coroutines.Continuation;

public interface Callback {
    Object handle(PremiumOffersViewModel viewModel, Continuation continuation);
}
