/*
 * Toothpick module that binds DeviceConsentConfig and ConsentUrlProvider to their Impl classes,
 * each as a singleton, so a scope installing this module reuses one instance per binding.
 */
package app.consent.inject;

import com.obnomex.feature.consent.device.domain.DeviceConsentConfig;

import com.obnomex.shared.common.feature.consent.inject.ConsentUrlProviderImpl;
import com.obnomex.shared.common.feature.consent.inject.DeviceConsentConfigImpl;

import consent.ConsentUrlProvider;

import toothpick.config.Module;

public final class DeviceConsentModule extends Module {
    public DeviceConsentModule() {
        bind(DeviceConsentConfig.class).to(DeviceConsentConfigImpl.class).singleton();
        bind(ConsentUrlProvider.class).to(ConsentUrlProviderImpl.class).singleton();
    }
}
