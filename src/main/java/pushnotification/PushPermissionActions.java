/*
 * Three permission operations; refreshStatus and requestPermission take a continuation and return
 * Object, while runSplashTask takes only a NotificationPermissionCheck.
 */
package pushnotification;

import com.obnomex.feature.pushnotification.domain.PushPermissionStatus;
import com.obnomex.feature.splash.domain.usecase.tasks.NotificationPermissionCheck;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface PushPermissionActions {

    Object refreshStatus(ContinuationImpl continuation);

    Object runSplashTask(NotificationPermissionCheck notificationPermissionCheck);

    Object requestPermission(PushPermissionStatus status, ContinuationImpl continuation);
}
