/*
 * Builds LBannerManagerImpl for Toothpick by taking each of its five constructor dependencies from
 * the given scope.
 */
package com.obnomex.feature.dalvitra.domain.lbanner

import com.obnomex.component.analytics.player.PlayerAdTaggingPlan
import com.obnomex.feature.dalvitra.domain.config.DalviTraConfig
import app.dalvitra.tracker.AdTracker as DalviTraTrackerRepository
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

class LBannerManagerImpl__Factory : Factory<LBannerManagerImpl> {
    override fun createInstance(scope: Scope): LBannerManagerImpl {
        // The target scope is the scope passed in, so dependencies resolve from the caller's
        // scope.
        val targetScope = getTargetScope(scope)
        return LBannerManagerImpl(
            lBannerAdHandlerFactory = targetScope.getInstance(LBannerAdHandlerFactory::class.java),
            dalviTraConfig = targetScope.getInstance(DalviTraConfig::class.java),
            dispatcherProvider = targetScope.getInstance(DispatcherProvider::class.java),
            dalviTraTracker = targetScope.getInstance(DalviTraTrackerRepository::class.java),
            playerAdTaggingPlan = targetScope.getInstance(PlayerAdTaggingPlan::class.java)
        )
    }

    /**
     * All flags are false, which marks the binding as unscoped, non-singleton and non-releasable.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
