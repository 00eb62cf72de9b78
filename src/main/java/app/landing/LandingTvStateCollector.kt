/*
 * Feeds the view model's UI state into a LandingStateCollector. Collecting a StateFlow never
 * completes, hence the Nothing return type.
 */
package app.landing

import com.obnomex.feature.landing.presentation.tv.LandingFragment
import com.obnomex.feature.landing.presentation.tv.LandingStateCollector
import kotlinx.coroutines.flow.asStateFlow

suspend fun LandingFragment.collectLandingTvState(): Nothing =
  viewModel.uiState.asStateFlow()
    .collect(LandingStateCollector(this))
