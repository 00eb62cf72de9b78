/*
 * Toothpick factory for the nested SplashModule.ApplaunchInterstitialConfig: it resolves a Config
 * from the target scope, which is the given scope, passes it to the constructor, and reports no
 * annotations, so the singleton lifetime comes from SplashModule's binding.
 */
package com.obnomex.feature.splash.inject

import com.obnomex.component.config.domain.Config as Config2

import toothpick.Factory
import toothpick.Scope

/**
 * The backticked name with $ matches the JVM binary name of the nested class.
 */
class `SplashModule$ApplaunchInterstitialConfig__Factory` : Factory<SplashModule.ApplaunchInterstitialConfig> {
    override fun createInstance(scope: Scope): SplashModule.ApplaunchInterstitialConfig {
        val targetScope = getTargetScope(scope)
        return com.obnomex.feature.splash.inject.SplashModule.ApplaunchInterstitialConfig(
            targetScope.getInstance(Config2::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
