/*
 * Submission content state before any content has been set.
 */
package com.obnomex.feature.premium.presentation.mirotra

data object NotInitialized : MiroTraSubmissionViewModel.ContentState()
