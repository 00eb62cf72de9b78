/*
 * Adapts a flow of notification lists into UI states, so each emitted list becomes exactly one
 * UiState sent on to the delegate collector. An empty list becomes ErrorOrEmpty with the
 * no-results string; any other list becomes Content.
 */
package flow.collect

import app.notification.NotificationCenterItem as NotificationItem
import com.obnomex.feature.notificationcenter.presentation.AndroidNotificationCenterResourceProvider
import com.obnomex.feature.notificationcenter.presentation.NotificationCenterViewModel
import com.obnomex.feature.notificationcenter.presentation.NotificationCenterViewModel.UiState
import kotlinx.coroutines.flow.FlowCollector

class NotificationStateCollector(
        private val delegate: FlowCollector<UiState>,
        private val viewModel: NotificationCenterViewModel
    ) : FlowCollector<List<NotificationItem>> {

        override suspend fun emit(value: List<NotificationItem>) {
            delegate.emit(
                    if (value.isEmpty()) {
                        // The string is read through the view model's resource provider cast to
                        // the Android type, so a provider of another type throws here and the
                        // exception leaves emit.
                        UiState.ErrorOrEmpty(
                                (viewModel.notificationCenterResourceProvider as AndroidNotificationCenterResourceProvider).context.getString(R.string.notification_center_no_results)
                        )
                    } else UiState.Content(value)
            )
        }
    }
