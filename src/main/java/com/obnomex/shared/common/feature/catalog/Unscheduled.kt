package com.obnomex.shared.common.feature.catalog

/**
 * Lock state when no next diffusion is known, carrying no data.
 */
data object Unscheduled : LiveLockViewModel.LiveLockState()
