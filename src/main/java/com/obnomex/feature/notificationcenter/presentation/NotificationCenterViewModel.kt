/*
 * Exposes notification center state as a StateFlow built from the solution's notifications flow.
 * On first collection it asks the solution to refresh. After that, each list the solution emits
 * marks notifications as seen before it goes to NotificationStateCollector, which gets the
 * downstream collector and this ViewModel. The flow runs in viewModelScope and starts from
 * InitialUiState.
 */
package com.obnomex.feature.notificationcenter.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obnomex.notificationcenter.noop.NoOpNotificationCenterSolution
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import notificationanalytics.NotificationCenterTaggingPlan
import app.notification.NotificationCenterItem
import flow.collect.NotificationCenterResourceProvider
import flow.collect.NotificationStateCollector
import notificationsolution.NotificationCenterSolution
import javax.inject.Inject

class NotificationCenterViewModel @Inject constructor(
    val notificationCenterResourceProvider: NotificationCenterResourceProvider,
    val notificationCenterSolution: NotificationCenterSolution,
    @Suppress("UNUSED_PARAMETER") notificationCenterTaggingPlan: NotificationCenterTaggingPlan,
) : ViewModel() {

    val uiState: StateFlow<Any?>

    init {
        val notifications = (notificationCenterSolution as NoOpNotificationCenterSolution).notifications
        // Lazily starts the upstream only when the first subscriber appears and keeps it running
        // until viewModelScope is cancelled. So refreshNotifications runs once per ViewModel, not
        // once per subscriber.
        uiState = ModelBoundFlow(
            upstream = notifications.onEach { notificationCenterSolution.markNotificationsAsSeen() },
            viewModel = this,
        )
            .onStart { notificationCenterSolution.refreshNotifications() }
            .stateIn(viewModelScope, SharingStarted.Lazily, InitialUiState)
    }

    /**
     * Adapts the upstream so that each collection goes through a fresh NotificationStateCollector
     * wrapping the caller's collector.
     */
    private class ModelBoundFlow(
        private val upstream: Flow<List<NotificationCenterItem>>,
        private val viewModel: NotificationCenterViewModel,
    ) : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            upstream.collect(
                NotificationStateCollector(
                    delegate = collector,
                    viewModel = viewModel,
                ),
            )
        }
    }

    /**
     * Closed set of two states: one holds the notification items, the other holds only a message
     * string.
     */
    sealed class UiState {
        data class Content(
            val notifications: List<NotificationCenterItem>,
        ) : UiState()

        data class ErrorOrEmpty(
            val message: String,
        ) : UiState()
    }
}
