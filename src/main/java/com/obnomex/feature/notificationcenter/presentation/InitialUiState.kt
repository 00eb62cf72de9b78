package com.obnomex.feature.notificationcenter.presentation

/**
 * The notification centre's state before its first list arrives: neither content nor a message.
 */
object InitialUiState : NotificationCenterViewModel.UiState()
