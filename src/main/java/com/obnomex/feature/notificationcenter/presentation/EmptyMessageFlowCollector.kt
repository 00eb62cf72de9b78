/*
 * Turns an upstream failure into the notification center's empty state, so an error and an empty
 * list show the user the same text.
 */
package com.obnomex.feature.notificationcenter.presentation

import kotlinx.coroutines.flow.FlowCollector

/** Emits the empty-state message in place of whatever error ended the upstream flow. */
class EmptyMessageFlowCollector(private val viewModel: NotificationCenterViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<NotificationCenterViewModel.UiState>,
        throwable: Throwable
    ) {
        // The throwable is never read, so every error gives this same message; the cast throws
        // ClassCastException if the view model holds a provider of another type.
        collector.emit(
            NotificationCenterViewModel.UiState.ErrorOrEmpty(
                message = (viewModel.notificationCenterResourceProvider as AndroidNotificationCenterResourceProvider).context.getString(
                    R.string.notificationcenter_empty_notification_center
                )
            )
        )
    }
}
