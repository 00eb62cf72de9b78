package app.didomi2;

import app.consent5.ConsentEntryHandler;
import app.consent5.FlowProvider;
import app.layout5.HandleBackgroundActionsUseCase;
import app.selection.SetPredicate;
import app.selection.SetSupplier;

import com.obnomex.feature.consent.device.domain.DefaultSyravoEligibilityProvider;
import com.obnomex.feature.consent.device.domain.DefaultPartnerSubscriptionOfferCodesProvider;
import com.obnomex.plugin.consent.didomi.DidomiDeviceConsentFlow;
import com.obnomex.plugin.consent.didomi.DidomiDeviceConsentStateProvider;
import com.obnomex.plugin.consent.didomi.domain.usecase.DidomiHandleBackgroundActionsUseCase;

import toothpick.config.Module;

/**
 * Toothpick module wiring device-consent types to Didomi-based and default implementations.
 * FlowProvider, HandleBackgroundActionsUseCase, SetPredicate and SetSupplier are bound as
 * singletons, so they share one instance each within their scope.
 */
public final class DidomiConsentModule extends Module {
    public DidomiConsentModule() {
        bind(FlowProvider.class).to(DidomiDeviceConsentStateProvider.class).singleton();
        // Bound without singleton(), unlike the other four bindings, so each injection gets its
        // own DidomiDeviceConsentFlow.
        bind(ConsentEntryHandler.class).to(DidomiDeviceConsentFlow.class);
        bind(HandleBackgroundActionsUseCase.class).to(DidomiHandleBackgroundActionsUseCase.class).singleton();
        bind(SetPredicate.class).to(DefaultSyravoEligibilityProvider.class).singleton();
        bind(SetSupplier.class).to(DefaultPartnerSubscriptionOfferCodesProvider.class).singleton();
    }
}
