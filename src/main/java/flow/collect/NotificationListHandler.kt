/*
 * Passes a non-empty notification list to the view model's notification center solution, cast to
 * the no-op type, inside runCatching so a failed cast or call does not propagate out of invoke.
 */
package flow.collect

import app.core2.NotificationItem
import com.obnomex.feature.notificationcenter.presentation.NotificationCenterViewModel
import com.obnomex.notificationcenter.noop.NoOpNotificationCenterSolution
import app.logging2.ErrorReporter

private class NotificationListHandler(private val viewModel: NotificationCenterViewModel) {

    suspend operator fun invoke(notifications: List<NotificationItem>) {
        // An empty list skips the call entirely.
        if (notifications.isNotEmpty()) {
            runCatching {
                (viewModel.notificationCenterSolution as NoOpNotificationCenterSolution).proximity(notifications)
            }.exceptionOrNull()?.let {
                ErrorReporter
            }
        }
    }
}
