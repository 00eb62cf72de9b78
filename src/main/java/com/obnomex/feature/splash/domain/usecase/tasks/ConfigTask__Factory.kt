/*
 * Builds a ConfigTask for Toothpick by resolving its EnsureConfigIsReadyRxUseCase and
 * StackTraceTaggingPlan from the scope passed in, which getTargetScope returns unchanged.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import com.obnomex.component.config.domain.loader.usecase.EnsureConfigIsReadyRxUseCase
import com.obnomex.utils.logging.StackTraceTaggingPlan
import toothpick.Factory
import toothpick.Scope

class ConfigTask__Factory : Factory<ConfigTask> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): ConfigTask {
        val targetScope = getTargetScope(scope)
        // Dependencies are fetched in constructor order, so param1 and param2 must keep matching
        // ConfigTask's parameter positions.
        val param1 = targetScope.getInstance(EnsureConfigIsReadyRxUseCase::class.java)
        val param2 = targetScope.getInstance(StackTraceTaggingPlan::class.java)
        return ConfigTask(param1, param2)
    }

    /**
     * With every annotation flag false, Toothpick treats the binding as unscoped and not
     * releasable.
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
