package com.obnomex.feature.landing.presentation

/**
 * The landing state while the purchase flag and the bundle strings load: the screen shows its
 * loader (LandingStateCollector).
 */
object Loading : LandingViewModel.State()
