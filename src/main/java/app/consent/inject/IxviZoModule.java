/*
 * Toothpick module that binds IxviZoUrlProvider and PartnersConsentConfig to their Impl classes,
 * each as a singleton, so injections within a scope installing it share one instance per binding.
 */
package app.consent.inject;

import app.consent2.IxviZoUrlProvider;

import com.obnomex.feature.consent.account.domain.PartnersConsentConfig;

import com.obnomex.shared.common.feature.consent.inject.IxviZoUrlProviderImpl;
import com.obnomex.shared.common.feature.consent.inject.PartnersConsentConfigImpl;

import toothpick.config.Module;

public final class IxviZoModule extends Module {
    public IxviZoModule() {
        bind(IxviZoUrlProvider.class).to(IxviZoUrlProviderImpl.class).singleton();
        bind(PartnersConsentConfig.class).to(PartnersConsentConfigImpl.class).singleton();
    }
}
