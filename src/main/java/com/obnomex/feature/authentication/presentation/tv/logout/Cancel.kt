/*
 * Sent after a successful logout to close the dialog; it has no fields.
 */
package com.obnomex.feature.authentication.presentation.tv.logout

data object Cancel : LogoutDialogViewModel.UiState()
