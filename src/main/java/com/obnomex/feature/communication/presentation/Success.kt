/*
 * Single shared UI state telling the communications screen that the user is authenticated.
 */
package com.obnomex.feature.communication.presentation

object Success : CommunicationsViewModel.UiState()
