/*
 * Feeds the view model's button text into a LandingButtonTextCollector bound to this fragment.
 */
package app.landing

import com.obnomex.feature.landing.presentation.tv.LandingButtonTextCollector
import com.obnomex.feature.landing.presentation.tv.LandingFragment

suspend fun LandingFragment.collectLandingTvEffect() =
  viewModel.buttonText
    .collect(LandingButtonTextCollector(this))
