package pushnotification;

/**
 * Holds the push notification permission status of this device; read and written through
 * {@link PushPermissionStore}.
 */
public interface PushStateManager extends PushPermissionStore {
}
