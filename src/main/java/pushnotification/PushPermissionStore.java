/*
 * Getter and setter pair for a single PushPermissionStatus value.
 */
package pushnotification;

import com.obnomex.feature.pushnotification.domain.PushPermissionStatus;

public interface PushPermissionStore {
    PushPermissionStatus getStatus();

    void setStatus(PushPermissionStatus status);
}
