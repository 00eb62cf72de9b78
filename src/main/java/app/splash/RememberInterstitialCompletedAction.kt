package app.splash

import com.obnomex.feature.splash.presentation.Action
import com.obnomex.feature.splash.presentation.SplashViewModel

/** The interstitial over, shown or not: sent to the view model as an effect, reduced as an action. */
object RememberInterstitialCompletedAction : Action(), SplashViewModel.Effect
