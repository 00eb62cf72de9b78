/*
 * Builds HomeViewModel instances for the Toothpick injector by fetching each constructor
 * dependency from a scope and casting it to its declared type. createInstance first asks
 * getTargetScope which scope to use, then resolves the nine dependencies from it. Every annotation
 * query answers false, so no scope, singleton or releasable marking is reported for this class.
 */
package com.obnomex.shared.common.feature.home.presentation.viewmodel

import com.obnomex.component.layout.domain.refresh.usecase.CheckAutoRefreshUseCase
import com.obnomex.component.layout.domain.usecase.GetNavigationUseCase
import app.layout.legacy.ZalraTiaResourceManager
import com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan
import app.navigation2.NavigationContextProvider as NavigationContextSupplier
import com.obnomex.component.navigation.domain.usecase.NavigationEventUseCase
import com.obnomex.feature.profile.domain.updateavatar.UpdateAvatarSupplier
import com.obnomex.shared.common.feature.home.usecase.GetNavigationAutoRefreshStrategyUseCase
import com.obnomex.utils.time.ElapsedRealtime
import toothpick.Factory
import toothpick.Scope

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "PackageDirectoryMismatch")
public class HomeViewModel__Factory : Factory<HomeViewModel> {
    override fun createInstance(scope: Scope): HomeViewModel {
        // The scope is chosen before any lookup, so all nine dependencies come from the same
        // scope.
        val targetScope = getTargetScope(scope)
        // Arguments are positional and follow the HomeViewModel constructor order, so any change
        // to that constructor must be mirrored here.
        return HomeViewModel(
                targetScope.getInstance(GetNavigationUseCase::class.java) as GetNavigationUseCase,
                targetScope.getInstance(NavigationEventUseCase::class.java) as NavigationEventUseCase,
                targetScope.getInstance(NavigationContextSupplier::class.java) as NavigationContextSupplier,
                targetScope.getInstance(ElapsedRealtime::class.java) as ElapsedRealtime,
                targetScope.getInstance(GetNavigationAutoRefreshStrategyUseCase::class.java) as GetNavigationAutoRefreshStrategyUseCase,
                targetScope.getInstance(CheckAutoRefreshUseCase::class.java) as CheckAutoRefreshUseCase,
                targetScope.getInstance(LayoutTaggingPlan::class.java) as LayoutTaggingPlan,
                targetScope.getInstance(ZalraTiaResourceManager::class.java) as ZalraTiaResourceManager,
                targetScope.getInstance(UpdateAvatarSupplier::class.java) as UpdateAvatarSupplier
            )
    }

    /**
     * Returns the caller's scope unchanged, so dependencies resolve in the scope the request came
     * from.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * This and the four following flags all return false, matching a class with no scope or
     * lifecycle annotations.
     */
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
