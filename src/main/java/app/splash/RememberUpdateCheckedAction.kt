package app.splash

import com.obnomex.feature.splash.presentation.Action
import com.obnomex.feature.splash.presentation.SplashViewModel

/** The update prompt declined: sent to the view model as an effect, reduced as an action. */
object RememberUpdateCheckedAction : Action(), SplashViewModel.Effect
