/*
 * Callbacks for the device management screens: switching or opening a screen, retry, cancel,
 * close, confirming with a device id and error code, selecting a device, and a device being
 * removed.
 */
package app.devices;

import com.obnomex.feature.devicesmanagementcenter.domain.model.DevicesManagementCenterScreen;

public interface DevicesManagementListener {

    void showScreen(DevicesManagementCenterScreen screen);

    void onRetry2();


    void onCancel();


    void onConfirm(String deviceId, String errorCode);


    void onClose4();


    void openScreen(DevicesManagementCenterScreen screen);


    void onSelectDevice(String deviceId);


    void onDeviceRemoved(String deviceId);
}
