/*
 * Builds an InterstitialTask for Toothpick, looking up the ad-break handle under its qualifier
 * name and the app-launch interstitial config from the scope passed in.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import app.cooldown.AdBreakHandle
import interstitial.AppLaunchInterstitialConfig as InterstitialConfig
import toothpick.Factory
import toothpick.Scope

class InterstitialTask__Factory : Factory<InterstitialTask> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): InterstitialTask {
        val targetScope = getTargetScope(scope)
        // The name string must equal the fully qualified InterstitialElroZa annotation on the
        // constructor parameter, or a different AdBreakHandle binding is looked up.
        val param1 = targetScope.getInstance(AdBreakHandle::class.java, "com.obnomex.component.ad.limiter.InterstitialElroZa")
        // InterstitialTask casts this config to SplashModule.ApplaunchInterstitialConfig when it
        // executes, so the bound instance must be of that type or the task's Single fails.
        val param2 = targetScope.getInstance(InterstitialConfig::class.java)
        return InterstitialTask(param1, param2)
    }

    /**
     * Every flag is false, so Toothpick treats the binding as unscoped and not releasable.
     */
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
