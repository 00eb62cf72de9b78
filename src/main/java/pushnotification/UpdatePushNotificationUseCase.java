package pushnotification;

import com.obnomex.feature.pushnotification.domain.PushPermissionStatus;

/**
 * Stores a new push notification permission status.
 */
public interface UpdatePushNotificationUseCase {
    void set(PushPermissionStatus pushPermissionStatus);
}
