/*
 * Creates BundleTask for Toothpick by resolving BundleRepository and StackTraceTaggingPlan from
 * the given scope and passing them by name.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import com.obnomex.component.bundle.repository.BundleRepository
import com.obnomex.utils.logging.StackTraceTaggingPlan
import toothpick.Factory
import toothpick.Scope

class BundleTask__Factory : Factory<BundleTask> {
    override fun createInstance(scope: Scope): BundleTask {
        val targetScope = getTargetScope(scope)
        // Both lookups run again on each call, so every task is wired from the scope's current
        // bindings.
        return BundleTask(bundleRepository = targetScope.getInstance(BundleRepository::class.java) as BundleRepository,
     stackTraceTaggingPlan = targetScope.getInstance(StackTraceTaggingPlan::class.java) as StackTraceTaggingPlan)
    }

    /**
     * The caller's scope is used without redirection.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * All annotation flags are false, so the task is neither shared nor tied to a scope's
     * lifetime.
     */
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
