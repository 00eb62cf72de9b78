/*
 * Toothpick factory for the singleton ShouldEnableDebugMenuUseCase. getTargetScope moves creation
 * to the root scope, and createInstance fetches Config from there. hasSingletonAnnotation and
 * hasScopeAnnotation both answer true, marking the instance as one Toothpick keeps in its scope
 * instead of rebuilding it per request.
 */
package com.obnomex.feature.debugmenu.domain.usecase

import com.obnomex.component.config.domain.Config

import toothpick.Factory
import toothpick.Scope

class ShouldEnableDebugMenuUseCase__Factory : Factory<ShouldEnableDebugMenuUseCase> {
    /**
     * The root scope is returned whatever scope asked, so Config is resolved from root bindings. A
     * Config bound only in a child scope is never seen here.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun createInstance(scope: Scope): ShouldEnableDebugMenuUseCase {
        val targetScope = getTargetScope(scope)
        // parentScope0 is the root scope, so the lookup below ignores the requesting scope's own
        // bindings.
        val parentScope0 = targetScope
        return ShouldEnableDebugMenuUseCase(parentScope0.getInstance(Config::class.java) as Config)
    }

    /**
     * True because the class carries Singleton, which tells Toothpick to reuse one instance.
     */
    override fun hasSingletonAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    /**
     * True because Singleton is itself a scope annotation, and Toothpick ties it to the root
     * scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return true
    }
}
