/*
 * Toothpick module that binds the notification center solution to its no-op implementation.
 */
package app.notificationcenter;

import notificationsolution.NotificationCenterSolution;

import com.obnomex.notificationcenter.noop.NoOpNotificationCenterSolution;

import toothpick.config.Module;

public final class NotificationCenterModule extends Module
{
    public NotificationCenterModule()
    {
        // singleton() makes every injection in the module's scope share one instance.
        bind( NotificationCenterSolution.class ).to( NoOpNotificationCenterSolution.class ).singleton();
    }
}
