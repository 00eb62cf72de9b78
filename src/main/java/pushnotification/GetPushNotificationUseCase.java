package pushnotification;

import com.obnomex.feature.pushnotification.domain.PushPermissionStatus;

/**
 * Gives the current push notification permission status.
 */
public interface GetPushNotificationUseCase {
    PushPermissionStatus get();
}
