/*
 * Toothpick module that binds the splash presenter to LottieSplashPresenter and registers
 * LottieAnimatedSplashManager as a singleton. It also serves that manager class as both the
 * splash-ready supplier and the splash-ready consumer, each through ScopedInstanceProvider on the
 * given scope.
 */
package app.lottie.di

import com.obnomex.utils.toothpick.ScopedInstanceProvider
import com.obnomex.feature.splash.AnimatedSplashReadyConsumer
import com.obnomex.feature.splash.AnimatedSplashReadySupplier
import splash.SplashPresenter

import com.obnomex.plugin.lottie.LottieAnimatedSplashManager
import com.obnomex.plugin.lottie.LottieSplashPresenter

import toothpick.Scope
import toothpick.config.Module

class LottieSplashModule(scope: Scope) : Module() {
    init {
        bind(SplashPresenter::class.java).to(LottieSplashPresenter::class.java)
        // A singleton binding makes lookups of the manager within this scope yield one instance.
        bind(LottieAnimatedSplashManager::class.java).singleton()

        bind(AnimatedSplashReadySupplier::class.java)
            .toProviderInstance(ScopedInstanceProvider(scope, LottieAnimatedSplashManager::class.java))

        bind(AnimatedSplashReadyConsumer::class.java)
            .toProviderInstance(ScopedInstanceProvider(scope, LottieAnimatedSplashManager::class.java))
    }
}
