/*
 * Draws the parental-control screen from a UI state. The loading state shows an indeterminate
 * progress indicator. An error shows a full-size message card holding only the error text. Any
 * content state shows a full-size card with its icon, title, message and description, plus the
 * given button text and click handler.
 */
package com.obnomex.feature.parentalcontrol.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.atom.ProgressIndicators.indeterminateIndicator as ProgressIndicator

@Composable
fun ParentalControlContent(
    state: ParentalControlViewModel.UiState,
    modifier: Modifier,
    buttonText: String,
    onButtonClick: () -> Unit,
) = when (state) {
    is ParentalControlLoadingState -> ProgressIndicator(modifier)
    is ParentalControlViewModel.UiState.Error -> messageCard(
        null,
        null,
        state.errorMessage,
        null,
        modifier.fillMaxSize(),
        null,
        null,
        null
    )

    is ParentalControlViewModel.UiState.Content -> messageCard(
        state.iconResId,
        state.title,
        state.message,
        state.description,
        modifier.fillMaxSize(),
        buttonText,
        onButtonClick,
        null
    )
}
