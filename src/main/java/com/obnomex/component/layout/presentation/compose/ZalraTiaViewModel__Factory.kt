/*
 * Builds a ZalraTiaViewModel for Toothpick by resolving each of its sixteen constructor
 * dependencies from the scope it is given, then passing them to the constructor. getTargetScope
 * decides where the lookups happen, and here it is the caller's own scope. Every annotation flag
 * reports false, so Toothpick treats the view model as unscoped and not a singleton, and each
 * createInstance call builds a new instance with freshly resolved dependencies. When the view
 * model's constructor gains, loses or reorders a parameter, the list of lookups in createInstance
 * has to change with it.
 */
package com.obnomex.component.layout.presentation.compose

import com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan
import app.layout5.HandleBackgroundActionsUseCase
import com.obnomex.feature.bookmark.domain.UpdateBookmarkUseCase
import com.obnomex.component.layout.domain.usecase.GetLayoutUseCase
import com.obnomex.component.layout.domain.usecase.HandleLayoutFlashMessagesUseCase
import com.obnomex.component.layout.domain.usecase.HandleLayoutRedirectionActionUseCase
import com.obnomex.component.layout.presentation.ConvertLayoutToNavigationRequestUseCase
import com.obnomex.component.layout.presentation.configuration.LayoutConfig
import com.obnomex.component.layout.domain.cache.LayoutCacheConsumer
import layoutcache.LayoutCacheSupplier
import com.obnomex.feature.offline.domain.DownloadManager
import offlineusecase.GetOfflineMediaTitleUseCase
import app.coroutines.state.ItemsPagerFactory
import app.coroutines.state.LayoutBlocksPagerFactory
import com.obnomex.utils.time.ElapsedRealtime
import toothpick.Factory
import toothpick.Scope

class ZalraTiaViewModel__Factory : Factory<ZalraTiaViewModel> {
    override fun createInstance(scope: Scope): ZalraTiaViewModel {
        // Resolve everything through the target scope, not the raw argument, so that a change to
        // getTargetScope carries through to every lookup below.
        val targetScope = getTargetScope(scope)
        // Arguments are positional and follow the constructor's order, from GetLayoutUseCase
        // through LayoutTaggingPlan. A type with no binding or factory reachable from the scope
        // makes creation fail.
        return ZalraTiaViewModel(
            targetScope.getInstance(GetLayoutUseCase::class.java),
            targetScope.getInstance(HandleLayoutFlashMessagesUseCase::class.java),
            targetScope.getInstance(HandleLayoutRedirectionActionUseCase::class.java),
            targetScope.getInstance(HandleBackgroundActionsUseCase::class.java),
            targetScope.getInstance(UpdateBookmarkUseCase::class.java),
            targetScope.getInstance(LayoutBlocksPagerFactory::class.java),
            targetScope.getInstance(ItemsPagerFactory::class.java),
            targetScope.getInstance(TemplateStateFactory::class.java),
            targetScope.getInstance(LayoutCacheSupplier::class.java),
            targetScope.getInstance(LayoutCacheConsumer::class.java),
            targetScope.getInstance(ConvertLayoutToNavigationRequestUseCase::class.java),
            targetScope.getInstance(LayoutConfig::class.java),
            targetScope.getInstance(ElapsedRealtime::class.java),
            targetScope.getInstance(GetOfflineMediaTitleUseCase::class.java),
            targetScope.getInstance(DownloadManager::class.java),
            targetScope.getInstance(LayoutTaggingPlan::class.java)
        )
    }

    /**
     * Returns its argument unchanged, because the view model names no scope and can be built in
     * whatever scope asks for it.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    /**
     * False, so the scope does not keep one shared instance for later requests.
     */
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * False, matching the missing scope annotation: no instance is cached.
     */
    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
