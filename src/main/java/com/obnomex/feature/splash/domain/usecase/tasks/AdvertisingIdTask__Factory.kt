/*
 * Builds AdvertisingIdTask for Toothpick by resolving its three dependencies from the given scope
 * and passing them by name to the constructor.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import advertisingid.AdvertisingIdConsumer
import advertisingid.AdvertisingIdSource
import com.obnomex.utils.logging.StackTraceTaggingPlan
import toothpick.Factory
import toothpick.Scope

class AdvertisingIdTask__Factory : Factory<AdvertisingIdTask> {
    override fun createInstance(scope: Scope): AdvertisingIdTask {
        val targetScope = getTargetScope(scope)
        // Every createInstance call resolves the dependencies again, so each call yields a new
        // task wired from whatever the scope supplies at that moment.
        return AdvertisingIdTask(advertisingIdSource = targetScope.getInstance(AdvertisingIdSource::class.java) as AdvertisingIdSource,
     advertisingIdConsumer = targetScope.getInstance(AdvertisingIdConsumer::class.java) as AdvertisingIdConsumer,
     stackTraceTaggingPlan = targetScope.getInstance(StackTraceTaggingPlan::class.java) as StackTraceTaggingPlan)
    }

    /**
     * The caller's scope is returned unchanged, so resolution happens there and not in a named
     * scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * All five annotation flags report false: the task is neither singleton, releasable nor
     * scope-bound, so the injector keeps no cached instance of it.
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
