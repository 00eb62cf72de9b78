/*
 * Toothpick module that supplies the implementation of the revoke-device form submission use case.
 */
package app.devices.di;

import form.domain.usecase.SubmitRevokeDeviceFormUseCase;

import com.obnomex.feature.devicesmanagementcenter.domain.usecase.DefaultSubmitRevokeDeviceFormUseCase;

import toothpick.config.Module;

/**
 * Revoke device form module
 */
public final class DeviceRevokeFormModule extends Module {

    public DeviceRevokeFormModule() {
        // Any scope that installs this module resolves SubmitRevokeDeviceFormUseCase to
        // DefaultSubmitRevokeDeviceFormUseCase.
        bind(SubmitRevokeDeviceFormUseCase.class).to(DefaultSubmitRevokeDeviceFormUseCase.class);
    }
}
