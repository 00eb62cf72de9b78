/*
 * Registers the device consent server and three consent repositories with Toothpick, binding each
 * requested type to its implementation class. Any object injected from a scope that installs this
 * module receives these implementations.
 */
package consent3;

import consents.api.DeviceConsentServer;

import com.obnomex.feature.consent.device.domain.DeviceConsentRepository;
import com.obnomex.feature.consent.device.domain.DeviceConsentUpdatedPreferencesRepository;
import com.obnomex.feature.consent.device.domain.LocalExplicitDeviceConsentRepository;

import com.obnomex.feature.consent.device.data.DefaultDeviceConsentRepository;
import com.obnomex.feature.consent.device.data.DefaultDeviceConsentUpdatedPreferencesRepository;
import com.obnomex.feature.consent.device.data.api.DeviceConsentServerImpl;
import com.obnomex.feature.consent.device.data.disk.LocalExplicitDeviceConsentRepositoryImpl;

import toothpick.config.Module;

public final class DeviceConsentModule extends Module {
    public DeviceConsentModule() {
        // singleton() makes the scope create each implementation once and hand that same instance
        // to every injection that asks for the bound type.
        bind(DeviceConsentServer.class).to(DeviceConsentServerImpl.class).singleton();
        bind(DeviceConsentRepository.class).to(DefaultDeviceConsentRepository.class).singleton();
        bind(DeviceConsentUpdatedPreferencesRepository.class).to(DefaultDeviceConsentUpdatedPreferencesRepository.class).singleton();
        bind(LocalExplicitDeviceConsentRepository.class).to(LocalExplicitDeviceConsentRepositoryImpl.class).singleton();
    }
}
