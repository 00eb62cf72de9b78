package pushnotification;

/**
 * Tells whether this device lets the app post notifications; the bound checker is read through its
 * own type.
 */
public interface DeviceNotificationPermissionChecker {
}
